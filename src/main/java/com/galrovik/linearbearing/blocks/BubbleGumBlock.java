/*
 * Block whose BubbleGumBlockEntity is both created and ticked through the BUBBLE_GUM_BLOCK_BE
 * holder in ModBlocks, so that holder must be registered before the block is placed or ticked.
 */
package com.galrovik.linearbearing.blocks;

import com.galrovik.linearbearing.blockentity.BubbleGumBlockEntity;
import com.galrovik.linearbearing.registrate.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class BubbleGumBlock extends Block implements EntityBlock {
    public BubbleGumBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return ModBlocks.BUBBLE_GUM_BLOCK_BE.get().create(pos, state);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Only this block's own type gets the static tick; any other type gets null, which means
        // no ticking. The double cast is needed because the compiler can't prove that T is
        // BubbleGumBlockEntity.
        return type == ModBlocks.BUBBLE_GUM_BLOCK_BE.get() ? (BlockEntityTicker<T>) (BlockEntityTicker<BubbleGumBlockEntity>) BubbleGumBlockEntity::tick : null;
    }
}
