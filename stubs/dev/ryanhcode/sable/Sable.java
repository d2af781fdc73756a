// Stand-in for Sable: its sub-levels by id, the one holding a block entity, and their transform to world space.
package dev.ryanhcode.sable;

import dev.ryanhcode.sable.companion.math.Pose3d;
import dev.ryanhcode.sable.sublevel.ServerSubLevel;
import dev.ryanhcode.sable.sublevel.SubLevel;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.level.block.entity.BlockEntity;

import org.joml.Vector3d;

public class Sable {
    public static final Helper HELPER = new Helper();
    public static final Map<UUID, ServerSubLevel> SUB_LEVELS = new HashMap<>();
    private static final PhysicsEngine PHYSICS_ENGINE = new PhysicsEngine();

    public static PhysicsEngine getPhysicsEngine() {
        return PHYSICS_ENGINE;
    }

    public static class Helper {
        public SubLevel getContaining(BlockEntity blockEntity) {
            return blockEntity.getLevel() instanceof ServerSubLevel subLevel ? subLevel : null;
        }
    }

    public static class PhysicsEngine {
        private final TransformSystem transformSystem = new TransformSystem();

        public TransformSystem getTransformSystem() {
            return transformSystem;
        }
    }

    public static class TransformSystem {
        // a point of the sub-level, turned by its orientation and moved to its position
        public Vector3d toGlobalSpace(UUID subLevelId, Vector3d local) {
            Pose3d pose = SUB_LEVELS.get(subLevelId).logicalPose();
            return pose.orientation().transform(new Vector3d(local)).add(pose.position());
        }
    }
}
