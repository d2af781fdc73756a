// Stand-in for Minecraft's ServerPlayer: a player on a server, with its advancements.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final PlayerAdvancements advancements = new PlayerAdvancements();

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public MinecraftServer getServer() {
        return level().getServer();
    }

    public PlayerAdvancements getAdvancements() {
        return advancements;
    }
}
