// Stand-in for Ponder's SceneBuildingUtil: selections and vectors in a scene.
package net.createmod.ponder.api.scene;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.Vec3;

public class SceneBuildingUtil {
    public SelectionUtil select() {
        return new SelectionUtil();
    }

    public VectorUtil vector() {
        return new VectorUtil();
    }

    public static class SelectionUtil {
        public Selection fromTo(int x1, int y1, int z1, int x2, int y2, int z2) {
            return new Selection(new BlockPos(x1, y1, z1), new BlockPos(x2, y2, z2));
        }
    }

    public static class VectorUtil {
        public Vec3 blockSurface(BlockPos pos, Direction face) {
            return new Vec3(pos.getX() + .5 + .5 * face.getStepX(), pos.getY() + .5 + .5 * face.getStepY(), pos.getZ() + .5 + .5 * face.getStepZ());
        }
    }
}
