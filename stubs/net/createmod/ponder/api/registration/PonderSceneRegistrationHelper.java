// Stand-in for Ponder's scene registration helper: keeps each item's storyboards.
package net.createmod.ponder.api.registration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.createmod.ponder.api.scene.PonderStoryBoard;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class PonderSceneRegistrationHelper {
    public final Map<Item, List<PonderStoryBoard>> storyBoards = new LinkedHashMap<>();

    public MultiSceneBuilder forComponents(Item... components) {
        return new MultiSceneBuilder(List.of(components));
    }

    public class MultiSceneBuilder {
        private final List<Item> components;

        MultiSceneBuilder(List<Item> components) {
            this.components = components;
        }

        // the schematic is loaded by Ponder when the scene is shown
        public MultiSceneBuilder addStoryBoard(ResourceLocation schematic, PonderStoryBoard storyBoard) {
            components.forEach(item -> storyBoards.computeIfAbsent(item, key -> new ArrayList<>()).add(storyBoard));
            return this;
        }
    }
}
