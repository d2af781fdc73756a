// Stand-in for Create's DirectionalKineticBlock: a kinetic block with FACING.
package com.simibubi.create.content.kinetics.base;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Extends Block directly, without the placement and rotation handling of Create's class.
 */
public abstract class DirectionalKineticBlock extends Block {
    public static final Property<Direction> FACING = BlockStateProperties.FACING;

    public DirectionalKineticBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }
}
