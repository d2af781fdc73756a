// Stand-in for Ponder's Selection: a box of blocks.
package net.createmod.ponder.api.scene;

import net.minecraft.core.BlockPos;

public record Selection(BlockPos from, BlockPos to) {
}
