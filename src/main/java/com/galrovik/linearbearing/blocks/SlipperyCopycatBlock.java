/*
 * A Create copycat block with a fixed slippery friction. It creates its block entities through
 * ModBlocks' type. Its textures join with neighbours that are the same block, or with copycats
 * that hold the same material block.
 */
package com.galrovik.linearbearing.blocks;

import com.galrovik.linearbearing.registrate.ModBlocks;
import com.simibubi.create.content.decoration.copycat.CopycatBlock;
import com.simibubi.create.content.decoration.copycat.CopycatBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class SlipperyCopycatBlock extends CopycatBlock {

    public SlipperyCopycatBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public boolean canConnectTexturesToward(BlockAndTintGetter reader, BlockPos fromPos, BlockPos toPos, BlockState state) {
        BlockState targetState = reader.getBlockState(toPos);
        // A neighbour that is this same block always connects, whatever material either one holds.
        if (targetState.is(state.getBlock())) {
            return true;
        }
        // Otherwise both positions must hold copycat block entities whose copied materials are the
        // same block; any other neighbour gives false.
        if (reader.getBlockEntity(fromPos) instanceof CopycatBlockEntity cbe1 && reader.getBlockEntity(toPos) instanceof CopycatBlockEntity cbe2) {
            return cbe1.getMaterial().getBlock() == cbe2.getMaterial().getBlock();
        }
        return false;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return ModBlocks.SLIPPERY_COPYCAT_BE.get().create(pos, state);
    }

    @Override
    public float getFriction(BlockState state, LevelReader level, BlockPos pos, @Nullable Entity entity) {
        // A fixed value that ignores the state, position and entity; values closer to 1 keep more
        // of an entity's horizontal speed each tick.
        return 0.989f;
    }
}
