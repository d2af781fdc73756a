// Stand-in for Minecraft's LevelRenderer: there is no light engine here, so every spot is fully lit.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;

public class LevelRenderer {
    public static int getLightColor(BlockAndTintGetter level, BlockPos pos) {
        return 15 << 20 | 15 << 4;
    }
}
