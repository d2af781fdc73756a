// Stand-in for Create's CopycatModel: wraps a model; with a material in the model data, its quads come from getCroppedQuads.
package com.simibubi.create.content.decoration.copycat;

import java.util.List;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.model.data.ModelData;
import net.neoforged.neoforge.client.model.data.ModelProperty;

public abstract class CopycatModel implements BakedModel {
    public static final ModelProperty<BlockState> MATERIAL_PROPERTY = new ModelProperty<>();
    protected final BakedModel originalModel;

    public CopycatModel(BakedModel originalModel) {
        this.originalModel = originalModel;
    }

    @Override
    public List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource rand, ModelData data, RenderType renderType) {
        BlockState material = data.get(MATERIAL_PROPERTY);
        if (material == null) return originalModel.getQuads(state, side, rand, data, renderType);
        // Passes the full model data as wrappedData, whereas Create's CopycatModel passes the
        // material's own data, kept under a separate property.
        return getCroppedQuads(state, side, rand, material, data, renderType);
    }

    protected abstract List<BakedQuad> getCroppedQuads(BlockState state, Direction side, RandomSource rand, BlockState material, ModelData wrappedData, RenderType renderType);
}
