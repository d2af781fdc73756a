// Stand-in for Sable's ServerSubLevel: a level of its own on the server, with an id and a logical pose in the world.
package dev.ryanhcode.sable.sublevel;

import dev.ryanhcode.sable.Sable;
import dev.ryanhcode.sable.companion.math.Pose3d;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

public class ServerSubLevel extends ServerLevel implements SubLevel {
    private final UUID id = UUID.randomUUID();
    private final Pose3d pose;

    public ServerSubLevel(MinecraftServer server, Pose3d pose) {
        super(server);
        this.pose = pose;
        Sable.SUB_LEVELS.put(id, this);
    }

    public UUID getId() {
        return id;
    }

    @Override
    public Pose3d logicalPose() {
        return pose;
    }
}
