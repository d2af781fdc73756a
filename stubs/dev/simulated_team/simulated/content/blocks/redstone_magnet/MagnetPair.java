// Stand-in for Simulated's MagnetPair: two magnetic block entities paired in a level.
package dev.simulated_team.simulated.content.blocks.redstone_magnet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class MagnetPair<T> {
    protected final Level level;

    public MagnetPair(Level level, BlockPos pos1, BlockPos pos2) {
        this.level = level;
    }
}
