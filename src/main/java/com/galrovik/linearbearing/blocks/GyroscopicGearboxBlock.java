/*
 * Directional Create kinetic block that points IBE at the gyroscopic gearbox type in ModBlocks.
 * IBE creates and looks up the block entity through that type, so the holder must be bound before
 * the block is placed.
 */
package com.galrovik.linearbearing.blocks;

import com.galrovik.linearbearing.blockentity.GyroscopicGearboxBlockEntity;
import com.galrovik.linearbearing.registrate.ModBlocks;
import com.simibubi.create.content.kinetics.base.DirectionalKineticBlock;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.world.level.block.entity.BlockEntityType;

public class GyroscopicGearboxBlock extends DirectionalKineticBlock implements IBE<GyroscopicGearboxBlockEntity> {
    public GyroscopicGearboxBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntityType<? extends GyroscopicGearboxBlockEntity> getBlockEntityType() {
        return ModBlocks.GYROSCOPIC_GEARBOX_BE.get();
    }
}
