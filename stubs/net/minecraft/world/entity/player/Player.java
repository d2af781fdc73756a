// Stand-in for Minecraft's Player: a creative flag and the stack in the main hand, set by the host.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    public boolean creative;
    public ItemStack mainHandItem;

    public Player(Level level) {
        super(level);
    }

    public boolean isCreative() {
        return creative;
    }

    /**
     * This stays null until set here, where the game gives an empty stack.
     */
    public ItemStack getMainHandItem() {
        return mainHandItem;
    }
}
