/*
 * Block entity for the slippery copycat block; it keeps Create's copycat storage and binds itself
 * to the block entity type registered in ModBlocks.
 */
package com.galrovik.linearbearing.blockentity;

import com.galrovik.linearbearing.registrate.ModBlocks;
import com.simibubi.create.content.decoration.copycat.CopycatBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SlipperyCopycatBlockEntity extends CopycatBlockEntity {

    public SlipperyCopycatBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlocks.SLIPPERY_COPYCAT_BE.get(), pos, state);
    }
}
