package com.galrovik.linearbearing.blocks;

import com.galrovik.linearbearing.blockentity.TorsionalAnchorBlockEntity;
import com.galrovik.linearbearing.registrate.ModBlocks;
import com.simibubi.create.content.kinetics.base.DirectionalKineticBlock;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class TorsionalAnchorBlock extends DirectionalKineticBlock implements IBE<TorsionalAnchorBlockEntity> {
    public TorsionalAnchorBlock(Properties properties) {
        super(properties);
    }

    @Override
    public boolean hasShaftTowards(LevelReader world, BlockPos pos, BlockState state, Direction face) {
        return face.getAxis() == state.getValue(FACING).getAxis();
    }

    @Override
    public BlockEntityType<? extends TorsionalAnchorBlockEntity> getBlockEntityType() {
        return ModBlocks.TORSIONAL_ANCHOR_BE.get();
    }
}
