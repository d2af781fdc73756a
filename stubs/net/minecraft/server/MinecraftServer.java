// Stand-in for Minecraft's server: its overworld and its advancements.
package net.minecraft.server;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this);
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();

    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        // Other dimensions give null here, while Minecraft keeps a level for each loaded
        // dimension.
        return dimension == Level.OVERWORLD ? overworld : null;
    }

    public ServerAdvancementManager getAdvancements() {
        return advancements;
    }
}
