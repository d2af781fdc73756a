// Stand-in for Minecraft's RandomSource, which models take as a parameter.
package net.minecraft.util;

public interface RandomSource {
}
