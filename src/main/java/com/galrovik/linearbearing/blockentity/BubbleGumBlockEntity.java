/*
 * Provides a ticker that runs only on the server and forwards to the Sable sticker constraint
 * hook; both constraint hooks are implemented here as empty methods.
 */
package com.galrovik.linearbearing.blockentity;

import dev.ryanhcode.sable.neoforge.mixinterface.compatibility.create.StickerBlockEntityExtension;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class BubbleGumBlockEntity extends BlockEntity implements StickerBlockEntityExtension {
    public BubbleGumBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, BubbleGumBlockEntity be) {
        if (level.isClientSide || !(level instanceof ServerLevel)) return; // Server side only
        // Any Throwable thrown by the hook is caught and ignored, so it never propagates out of
        // the ticker.
        try { be.sable$tickConstraint(); } catch (Throwable ignored) {}
    }

    @Override public void sable$tickConstraint() { }
    @Override public void sable$removeConstraint() { }
}
