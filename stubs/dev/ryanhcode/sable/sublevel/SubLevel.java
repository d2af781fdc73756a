// Stand-in for Sable's SubLevel: a moving part of the world with a logical pose.
package dev.ryanhcode.sable.sublevel;

import dev.ryanhcode.sable.companion.math.Pose3d;

public interface SubLevel {
    Pose3d logicalPose();
}
