/*
 * Client-side wiring: one method binds renderers to four block entity types and adds a ponder
 * plugin, and the other swaps the baked models of the slippery copycat block for copycat wrappers.
 * Each wrapper keeps the original model and takes its quads from whatever material block it holds,
 * copying them whole rather than trimmed to the copycat shape.
 */
package com.galrovik.linearbearing.registrate;

import com.galrovik.linearbearing.ponder.ModPonderIndex;
import com.galrovik.linearbearing.renderer.AxisRender;
import com.galrovik.linearbearing.renderer.GyroscopicGearboxRenderer;
import com.galrovik.linearbearing.renderer.RedstoneConverterRenderer;
import com.galrovik.linearbearing.renderer.TorsionalAnchorRenderer;
import com.simibubi.create.content.decoration.copycat.CopycatModel;

import java.util.Collections;
import java.util.List;

import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.client.model.data.ModelData;

public class ClientModHandler {

    public static void onClientSetup(FMLClientSetupEvent event) {
        BlockEntityRenderers.register(ModBlocks.MAGNETIC_PORT_BE.get(), AxisRender::new);
        BlockEntityRenderers.register(ModBlocks.GYROSCOPIC_GEARBOX_BE.get(), GyroscopicGearboxRenderer::new);
        BlockEntityRenderers.register(ModBlocks.REDSTONE_CONVERTER_BE.get(), RedstoneConverterRenderer::new);
        BlockEntityRenderers.register(ModBlocks.TORSIONAL_ANCHOR_BE.get(), TorsionalAnchorRenderer::new);
        PonderIndex.addPlugin(new ModPonderIndex());
    }

    /**
     * Works on the event's model map: both the world variant and the inventory variant are looked
     * up and replaced in place under the same key.
     */
    public static void onModelBake(ModelEvent.ModifyBakingResult event) {
        ResourceLocation blockId = ModBlocks.SLIPPERY_COPYCAT.getId();

        // 1. Патчим МИРОВУЮ модель (пустой вариант)
        ModelResourceLocation worldLoc = new ModelResourceLocation(blockId, "");
        BakedModel baseWorldModel = event.getModels().get(worldLoc);
        // A variant missing from the map is skipped, so nothing new is inserted and no null model
        // gets wrapped.
        if (baseWorldModel != null) {
            event.getModels().put(worldLoc, createAnonymousCopycatModel(baseWorldModel));
        }

        // 2. Патчим ИНВЕНТАРНУЮ модель
        ModelResourceLocation invLoc = new ModelResourceLocation(blockId, "inventory");
        BakedModel baseInvModel = event.getModels().get(invLoc);
        if (baseInvModel != null) {
            event.getModels().put(invLoc, createAnonymousCopycatModel(baseInvModel));
        }
    }

    private static CopycatModel createAnonymousCopycatModel(BakedModel original) {
        // The anonymous subclass keeps the original model and overrides only how quads are
        // produced for a given material.
        return new CopycatModel(original) {
            @Override
            protected List<BakedQuad> getCroppedQuads(BlockState state, Direction side, RandomSource rand, BlockState material, ModelData modelData, RenderType renderType) {
                // With no material set, the block contributes no quads on this side.
                if (material == null) {
                    return Collections.emptyList();
                }
                // Берём квады модели материала без обрезки
                BakedModel materialModel = Minecraft.getInstance().getBlockRenderer().getBlockModel(material);
                // The material's quads pass straight through with the same side, random source,
                // model data and render type, so no cropping to the copycat shape is applied.
                return materialModel.getQuads(material, side, rand, modelData, renderType);
            }
        };
    }
}
