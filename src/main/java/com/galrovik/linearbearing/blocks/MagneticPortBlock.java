/*
 * Directional Create kinetic block that hands IBE the magnetic port type from ModBlocks. IBE
 * creates and finds the block's MagneticPortBlockEntity through that type.
 */
package com.galrovik.linearbearing.blocks;

import com.galrovik.linearbearing.blockentity.MagneticPortBlockEntity;
import com.galrovik.linearbearing.registrate.ModBlocks;
import com.simibubi.create.content.kinetics.base.DirectionalKineticBlock;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.world.level.block.entity.BlockEntityType;

public class MagneticPortBlock extends DirectionalKineticBlock implements IBE<MagneticPortBlockEntity> {
    public MagneticPortBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntityType<? extends MagneticPortBlockEntity> getBlockEntityType() {
        return ModBlocks.MAGNETIC_PORT_BE.get();
    }
}
