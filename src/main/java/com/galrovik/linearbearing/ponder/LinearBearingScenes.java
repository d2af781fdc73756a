/*
 * Builds the linear bearing Ponder scene. It reveals the ground layer, then the row of casings,
 * then a separately movable structure. After a caption it slides that structure one block east and
 * back.
 */
package com.galrovik.linearbearing.ponder;

import net.createmod.ponder.api.element.ElementLink;
import net.createmod.ponder.api.element.WorldSectionElement;
import net.createmod.ponder.api.scene.SceneBuilder;
import net.createmod.ponder.api.scene.SceneBuildingUtil;
import net.createmod.ponder.api.scene.Selection;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.Vec3;

public class LinearBearingScenes {

    public static void intro(SceneBuilder scene, SceneBuildingUtil util) {
        scene.title("linear_bearing_intro", "Использование Линейного Подшипника");
        scene.configureBasePlate(0, 0, 0);
        scene.showBasePlate();
        scene.idle(15);

        // The ground layer covers x 0 to 4 and z 0 to 2 at y 0.
        Selection baseBlocks = util.select().fromTo(0, 0, 0, 4, 0, 2);
        scene.world().showSection(baseBlocks, Direction.DOWN);
        scene.idle(15);

        // The row at y 1, z 1 along x 0 to 4 is the track the structure later moves over.
        Selection casings = util.select().fromTo(0, 1, 1, 4, 1, 1);
        scene.world().showSection(casings, Direction.SOUTH);
        scene.idle(15);

        Selection movingStructure = util.select().fromTo(1, 2, 1, 3, 3, 1);
        // An independent section returns a link, so the 3 by 2 block structure at y 2 to 3 can be
        // moved later without moving the rest of the scene.
        ElementLink<WorldSectionElement> platformLink = scene.world().showIndependentSection(movingStructure, Direction.DOWN);
        scene.idle(20);

        BlockPos bearingPos = new BlockPos(2, 2, 1);
        scene.overlay().showText(70)
                .text("Линейный подшипник скользит вдоль корпусов направляющих при подаче кинетической энергии.")
                .pointAt(util.vector().blockSurface(bearingPos, Direction.UP))
                .placeNearTarget();
        // Waits 80 ticks, 10 more than the 70-tick caption, so the text is gone before motion
        // starts.
        scene.idle(80);

        // Each move lasts 30 ticks; the first idle of 40 leaves a 10-tick pause at the far end,
        // and the last idle ends as the return finishes.
        scene.world().moveSection(platformLink, new Vec3(1, 0, 0), 30);
        scene.idle(40);
        scene.world().moveSection(platformLink, new Vec3(-1, 0, 0), 30);
        scene.idle(30);
    }
}
