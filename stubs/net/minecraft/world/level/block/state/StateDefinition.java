// Stand-in for Minecraft's StateDefinition: the builder that a block gives its properties to.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition {
    public static class Builder<O, S> {
        public final Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();

        /**
         * A repeated property silently overwrites here; Minecraft's builder throws on a duplicate.
         */
        public Builder<O, S> add(Property<?>... properties) {
            for (Property<?> property : properties) {
                values.put(property, property.getPossibleValues().get(0));
            }
            return this;
        }
    }
}
