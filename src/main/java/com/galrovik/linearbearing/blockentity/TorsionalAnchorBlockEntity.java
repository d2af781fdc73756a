/*
 * Block entity for the torsional anchor. It is a Create kinetic block entity that adds nothing, so
 * it takes part in rotation with KineticBlockEntity's default behaviour.
 */
package com.galrovik.linearbearing.blockentity;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class TorsionalAnchorBlockEntity extends KineticBlockEntity {
    public TorsionalAnchorBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }
}
