// Stand-in for NeoForge's ModelData: values by model property.
package net.neoforged.neoforge.client.model.data;

import java.util.Map;

public final class ModelData {
    private final Map<ModelProperty<?>, Object> properties;

    private ModelData(Map<ModelProperty<?>, Object> properties) {
        this.properties = properties;
    }

    public static <T> ModelData of(ModelProperty<T> property, T value) {
        return new ModelData(Map.of(property, value));
    }

    @SuppressWarnings("unchecked")
    public <T> T get(ModelProperty<T> property) {
        return (T) properties.get(property);
    }
}
