// Stand-in for Minecraft's BlockBehaviour: holds the block Properties type.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
    public static class Properties {
        public static Properties of() {
            return new Properties();
        }
    }
}
