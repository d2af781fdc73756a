// Stand-in for Minecraft's BlockRenderDispatcher: a block's model and the model renderer.
package net.minecraft.client.renderer.block;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    private final ModelManager modelManager;
    private final ModelBlockRenderer modelRenderer = new ModelBlockRenderer();

    public BlockRenderDispatcher(ModelManager modelManager) {
        this.modelManager = modelManager;
    }

    public BakedModel getBlockModel(BlockState state) {
        // Ignores the state's properties, so every state of a block gets one model, unlike
        // Minecraft.
        return modelManager.getModel(new ModelResourceLocation(BuiltInRegistries.BLOCK.getKey(state.getBlock()), ""));
    }

    public ModelBlockRenderer getModelRenderer() {
        return modelRenderer;
    }
}
