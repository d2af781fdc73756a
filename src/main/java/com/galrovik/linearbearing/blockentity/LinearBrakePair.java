/*
 * Pairs a carriage block entity with a casing block entity and, in dock, locks them to each other.
 * On the server it finds the physics sub-level that holds each one. When the two sub-levels
 * differ, it works out the relative block orientation and the rotation between the sub-level
 * poses, and gives each side its matching value. When they match, both get a plain lock with no
 * transforms. The quaternion fields are scratch values reused between calls.
 */
package com.galrovik.linearbearing.blockentity;

import dev.simulated_team.simulated.content.blocks.docking_connector.DockingConnectorBlockEntity;
import dev.simulated_team.simulated.content.blocks.redstone_magnet.MagnetPair;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.joml.Quaterniond;
import org.joml.Vector3d;

public class LinearBrakePair extends MagnetPair<DockingConnectorBlockEntity> {
    private final Quaterniond orientation1 = new Quaterniond();
    private final Quaterniond orientation2 = new Quaterniond();
    /**
     * Never written in the shown code, so it stays the identity and leaves the relative
     * orientation product unchanged.
     */
    private final Quaterniond target = new Quaterniond();

    private final LinearMovingBlockEntity carriage;
    private final LinearCasingBlockEntity casing;

    public LinearBrakePair(net.minecraft.world.level.Level level, BlockPos pos1, BlockPos pos2, LinearMovingBlockEntity moving, LinearCasingBlockEntity casing) {
        super(level, pos1, pos2);
        this.carriage = moving;
        this.casing = casing;
    }

    public void dock(boolean force) {
        if (carriage == null || casing == null) return;

        // Always true here, so every call docks as locked.
        boolean locked = true;
        // Zero offset.
        Vector3d r = new Vector3d(0, 0, 0);

        // Force both connectors into the LOCKING state
        if (force) {
            try {
                // Finds the private state field by name. If the lookup or either set fails, the
                // exception is swallowed and docking goes on in the current state.
                java.lang.reflect.Field stateField = DockingConnectorBlockEntity.class.getDeclaredField("state");
                stateField.setAccessible(true);
                Object lockingStateEnum = Enum.valueOf((Class<Enum>) stateField.getType(), "LOCKING");
                stateField.set(carriage, lockingStateEnum);
                stateField.set(casing, lockingStateEnum);
            } catch (Exception ignored) {}
        }

        // Dock links are set only on the server.
        if (!level.isClientSide()) {
            dev.ryanhcode.sable.sublevel.ServerSubLevel s1 = null;
            dev.ryanhcode.sable.sublevel.ServerSubLevel s2 = null;

            // A failed lookup leaves that side null, which counts as being outside any sub-level.
            try {
                // Resolve the sub-levels containing each block entity
                s1 = (dev.ryanhcode.sable.sublevel.ServerSubLevel) dev.ryanhcode.sable.Sable.HELPER.getClass().getMethod("getContaining", BlockEntity.class).invoke(dev.ryanhcode.sable.Sable.HELPER, carriage);
                s2 = (dev.ryanhcode.sable.sublevel.ServerSubLevel) dev.ryanhcode.sable.Sable.HELPER.getClass().getMethod("getContaining", BlockEntity.class).invoke(dev.ryanhcode.sable.Sable.HELPER, casing);
            } catch (Exception ignored) {}

            // Compared by reference, so two nulls count as the same sub-level.
            if (s1 != s2) {
                // True when the carriage is inside a sub-level. Only one side then receives the
                // relative orientation.
                boolean first = s1 != null;

                Quaterniond o1 = new Quaterniond(carriage.getOrientation());
                Quaterniond o2 = new Quaterniond(casing.getOrientation());

                // Relative orientation between the two connector blocks
                Quaterniond orientation = target.mul(o1, new Quaterniond()).mul(o2.conjugate());

                try {
                    // identity() resets the field and returns it, so a side outside any sub-level
                    // counts as unrotated. A reflection failure keeps the values from the previous
                    // call.
                    orientation1.set(s1 == null ? orientation1.identity() : (org.joml.Quaterniondc) s1.logicalPose().getClass().getMethod("orientation").invoke(s1.logicalPose()));
                    orientation2.set(s2 == null ? orientation2.identity() : (org.joml.Quaterniondc) s2.logicalPose().getClass().getMethod("orientation").invoke(s2.logicalPose()));
                } catch (Exception ignored) {}

                // Rotating the zero vector leaves r at zero.
                orientation2.transformInverse(r);

                try {
                    // conjugate() inverts orientation1 in place, and premul turns orientation2
                    // into that inverse times itself.
                    orientation2.premul((org.joml.Quaterniondc) orientation1.getClass().getMethod("conjugate").invoke(orientation1));
                } catch (Exception ignored) {}

                carriage.setDock(casing, locked, first ? orientation : null, r, orientation2);
                // conjugate and negate change the same objects in place, after the carriage call
                // has received them.
                casing.setDock(carriage, locked, first ? null : orientation.conjugate(), r.negate(), orientation2.conjugate());
            } else {
                carriage.setDock(casing, locked, null, null, null);
                casing.setDock(carriage, locked, null, null, null);
            }
        }
    }
}
