// Stand-in for Minecraft's ModelManager: the baked models by location; one never baked stands as an empty
// model of its own, as the game's missing model would.
package net.minecraft.client.resources.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelManager {
    public final Map<ModelResourceLocation, BakedModel> models = new HashMap<>();

    public BakedModel getModel(ModelResourceLocation location) {
        return models.computeIfAbsent(location, missing -> (state, side, rand, data, renderType) -> List.of());
    }
}
