// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent WOODEN_TRAPDOOR_CLOSE = of("block.wooden_trapdoor.close");
    public static final SoundEvent COPPER_PLACE = of("block.copper.place");

    private static SoundEvent of(String path) {
        return new SoundEvent(ResourceLocation.fromNamespaceAndPath("minecraft", path));
    }
}
