/*
 * Directional kinetic block that adds a POWERED flag to its state. It reports, as its redstone
 * output, the level held by its RedstoneConverterBlockEntity; the block only reads that value and
 * never computes it.
 */
package com.galrovik.linearbearing.blocks;

import com.galrovik.linearbearing.blockentity.RedstoneConverterBlockEntity;
import com.galrovik.linearbearing.registrate.ModBlocks;
import com.simibubi.create.content.kinetics.base.DirectionalKineticBlock;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

public class RedstoneConverterBlock extends DirectionalKineticBlock implements IBE<RedstoneConverterBlockEntity> {
    public static final Property<Boolean> POWERED = BlockStateProperties.POWERED;

    public RedstoneConverterBlock(Properties properties) {
        super(properties);
        // POWERED is usable here only because createBlockStateDefinition adds it; setting a
        // property the state doesn't have throws in Minecraft.
        registerDefaultState(defaultBlockState().setValue(POWERED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Calling super first keeps the facing property that DirectionalKineticBlock defines.
        super.createBlockStateDefinition(builder);
        builder.add(POWERED);
    }

    // Отдаём сигнал, посчитанный блок-сущностью
    @Override
    public int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // The same level goes out on every side, since direction is ignored; when no entity is
        // found, or it is of another class, the output is 0.
        return level.getBlockEntity(pos) instanceof RedstoneConverterBlockEntity be ? be.getRedstoneSignal() : 0;
    }

    @Override
    public BlockEntityType<? extends RedstoneConverterBlockEntity> getBlockEntityType() {
        return ModBlocks.REDSTONE_CONVERTER_BE.get();
    }
}
