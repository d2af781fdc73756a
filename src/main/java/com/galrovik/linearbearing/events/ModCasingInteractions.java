/*
 * Turns a right-click on a brass casing, made while holding a gyroscopic mechanism, into a
 * gyroscopic gearbox block. The event handler checks the clicked block and the held item, then
 * cancels the normal interaction on both client and server. Only on the server does it replace the
 * block, take one item outside creative mode, play two sounds and award an advancement criterion.
 */
package com.galrovik.linearbearing.events;

import com.galrovik.linearbearing.registrate.ModBlocks;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber(modid = "linearbearing")
public class ModCasingInteractions {

    @SubscribeEvent
    public static void onCasingClick(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = level.getBlockState(pos);
        Player player = event.getEntity();
        ItemStack heldItem = event.getItemStack();

        // Resolved through the block registry by id on each click.
        Block brassCasing = BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath("create", "brass_casing"));

        if (state.is(brassCasing)) {
            ResourceLocation mechanismId = ResourceLocation.fromNamespaceAndPath("simulated", "gyroscopic_mechanism");

            if (heldItem.getItem().equals(BuiltInRegistries.ITEM.get(mechanismId))) {

                // Cancelling here stops the block's own right-click action and the item's use, and
                // the result is reported as SUCCESS.
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.SUCCESS);

                // World changes run only on the server, while the client has already ended the
                // interaction above.
                if (!level.isClientSide) {
                    level.setBlockAndUpdate(pos, ModBlocks.GYROSCOPIC_GEARBOX.get().defaultBlockState());

                    if (!player.isCreative()) {
                        heldItem.shrink(1);
                    }

                    level.playSound(null, pos, SoundEvents.WOODEN_TRAPDOOR_CLOSE, SoundSource.BLOCKS, 1.0F, 1.0F);
                    level.playSound(null, pos, SoundEvents.COPPER_PLACE, SoundSource.BLOCKS, 0.5F, 1.8F);

                    if (player instanceof ServerPlayer serverPlayer) {
                        grantGyroAchievement(serverPlayer);
                    }
                }
            }
        }
    }

    private static void grantGyroAchievement(ServerPlayer player) {
        ResourceLocation advId = ResourceLocation.fromNamespaceAndPath("linearbearing", "gyro_gearbox");

        // This returns null when no advancement with this id is loaded, in which case the gearbox
        // is still placed but nothing is awarded.
        AdvancementHolder advancementHolder = player.getServer().getAdvancements().get(advId);

        if (advancementHolder != null) {
            // Only this named criterion is granted.
            player.getAdvancements().award(advancementHolder, "gyro_crafted");
        }
    }
}
