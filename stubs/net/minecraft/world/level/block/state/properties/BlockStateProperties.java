// Stand-in for Minecraft's BlockStateProperties: the shared properties the mod uses.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    public static final Property<Boolean> POWERED = new Property<>("powered", List.of(true, false));
    public static final Property<Direction> FACING = new Property<>("facing", List.of(Direction.values()));
}
