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

    public Instructions world() {
        return new Instructions();
    }

    public Instructions overlay() {
        return new Instructions();
    }

    // the world, overlay and text instructions, in one
    public class Instructions {
        public void showSection(Selection selection, Direction fadeInDirection) {
            instructions.add("showSection " + selection + " " + fadeInDirection);
        }

        public ElementLink<WorldSectionElement> showIndependentSection(Selection selection, Direction fadeInDirection) {
            instructions.add("showIndependentSection " + selection + " " + fadeInDirection);
            return new ElementLink<>();
        }

        public void moveSection(ElementLink<WorldSectionElement> link, Vec3 offset, int duration) {
            // The link is not recorded, so this record cannot tell which section moved, whereas
            // Ponder moves the section the link names.
            instructions.add("moveSection " + offset + " " + duration);
        }

        public Instructions showText(int duration) {
            instructions.add("showText " + duration);
            return this;
        }

        public Instructions text(String text) {
            instructions.add("text " + text);
            return this;
        }

        public Instructions pointAt(Vec3 vec) {
            instructions.add("pointAt " + vec);
            return this;
        }

        public Instructions placeNearTarget() {
            instructions.add("placeNearTarget");
            return this;
        }
    }
}
