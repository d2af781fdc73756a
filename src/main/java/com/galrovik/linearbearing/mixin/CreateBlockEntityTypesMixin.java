/*
 * A mixin into Create's block entity type class. It forces a static Boolean-returning lambda that
 * takes a Block to return true for the slippery copycat block.
 */
package com.galrovik.linearbearing.mixin;

import com.galrovik.linearbearing.registrate.ModBlocks;

import net.minecraft.world.level.block.Block;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "com.simibubi.create.AllBlockEntityTypes")
public class CreateBlockEntityTypesMixin {

    /**
     * remap is false so the target name is used as written, and cancellable is required for
     * setReturnValue to replace the result.
     */
    @Inject(method = "lambda$static$0", at = @At("RETURN"), remap = false, cancellable = true)
    private static void onRegisterCopycatBlocks(Block block, CallbackInfoReturnable<Boolean> cir) {
        // Any other block keeps whatever result the lambda computed.
        if (block == ModBlocks.SLIPPERY_COPYCAT.get()) {
            cir.setReturnValue(true);
        }
    }
}
