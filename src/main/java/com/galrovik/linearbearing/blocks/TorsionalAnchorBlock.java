/*
 * Directional Create kinetic block whose IBE type is TORSIONAL_ANCHOR_BE from ModBlocks. That type
 * creates and finds its TorsionalAnchorBlockEntity.
 */
package com.galrovik.linearbearing.blocks;

import com.galrovik.linearbearing.blockentity.TorsionalAnchorBlockEntity;
import com.galrovik.linearbearing.registrate.ModBlocks;
import com.simibubi.create.content.kinetics.base.DirectionalKineticBlock;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.world.level.block.entity.BlockEntityType;

public class TorsionalAnchorBlock extends DirectionalKineticBlock implements IBE<TorsionalAnchorBlockEntity> {
    public TorsionalAnchorBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntityType<? extends TorsionalAnchorBlockEntity> getBlockEntityType() {
        return ModBlocks.TORSIONAL_ANCHOR_BE.get();
    }
}
