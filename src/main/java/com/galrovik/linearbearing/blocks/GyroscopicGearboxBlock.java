package com.galrovik.linearbearing.blocks;

import com.galrovik.linearbearing.blockentity.GyroscopicGearboxBlockEntity;
import com.galrovik.linearbearing.registrate.ModBlocks;
import com.simibubi.create.content.kinetics.base.DirectionalKineticBlock;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class GyroscopicGearboxBlock extends DirectionalKineticBlock implements IBE<GyroscopicGearboxBlockEntity> {
    public GyroscopicGearboxBlock(Properties properties) {
        super(properties);
    }

    @Override
    public boolean hasShaftTowards(LevelReader world, BlockPos pos, BlockState state, Direction face) {
        return face.getAxis() == state.getValue(FACING).getAxis();
    }

    @Override
    public BlockEntityType<? extends GyroscopicGearboxBlockEntity> getBlockEntityType() {
        return ModBlocks.GYROSCOPIC_GEARBOX_BE.get();
    }
}
