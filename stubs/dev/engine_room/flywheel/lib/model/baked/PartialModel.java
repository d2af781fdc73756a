// Stand-in for Flywheel's PartialModel: a model location and the model baked for it.
package dev.engine_room.flywheel.lib.model.baked;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;

public record PartialModel(ResourceLocation modelLocation) {
    public static PartialModel of(ResourceLocation modelLocation) {
        return new PartialModel(modelLocation);
    }

    public BakedModel get() {
        return Minecraft.getInstance().getModelManager().getModel(new ModelResourceLocation(modelLocation, "standalone"));
    }
}
