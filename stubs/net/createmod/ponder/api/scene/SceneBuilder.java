// Stand-in for Ponder's SceneBuilder: records the storyboard's instructions, one line each.
package net.createmod.ponder.api.scene;

import java.util.ArrayList;
import java.util.List;

import net.createmod.ponder.api.element.ElementLink;
import net.createmod.ponder.api.element.WorldSectionElement;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.Vec3;

public class SceneBuilder {
    public final List<String> instructions = new ArrayList<>();

    public void title(String sceneId, String title) {
        instructions.add("title " + sceneId + " " + title);
    }

    public void configureBasePlate(int xOffset, int zOffset, int basePlateSize) {
        instructions.add("basePlate " + xOffset + " " + zOffset + " " + basePlateSize);
    }

    public void showBasePlate() {
        instructions.add("showBasePlate");
    }

    public void idle(int ticks) {
        instructions.add("idle " + ticks);
    }

    public WorldInstructions world() {
        return new WorldInstructions();
    }

    public OverlayInstructions overlay() {
        return new OverlayInstructions();
    }

    public class WorldInstructions {
        public void showSection(Selection selection, Direction fadeInDirection) {
            instructions.add("showSection " + selection + " " + fadeInDirection);
        }

        public ElementLink<WorldSectionElement> showIndependentSection(Selection selection, Direction fadeInDirection) {
            instructions.add("showIndependentSection " + selection + " " + fadeInDirection);
            return new ElementLink<>();
        }

        public void moveSection(ElementLink<WorldSectionElement> link, Vec3 offset, int duration) {
            instructions.add("moveSection " + offset + " " + duration);
        }
    }

    public class OverlayInstructions {
        public TextBuilder showText(int duration) {
            instructions.add("showText " + duration);
            return new TextBuilder();
        }
    }

    public class TextBuilder {
        public TextBuilder text(String text) {
            instructions.add("text " + text);
            return this;
        }

        public TextBuilder pointAt(Vec3 vec) {
            instructions.add("pointAt " + vec);
            return this;
        }

        public TextBuilder placeNearTarget() {
            instructions.add("placeNearTarget");
            return this;
        }
    }
}
