// Stand-in for Create's CopycatBlock: a block that takes another block's look and decides where textures connect.
package com.simibubi.create.content.decoration.copycat;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.BlockState;

public abstract class CopycatBlock extends Block implements EntityBlock {
    public CopycatBlock(Properties properties) {
        super(properties);
    }

    public abstract boolean canConnectTexturesToward(BlockAndTintGetter reader, BlockPos fromPos, BlockPos toPos, BlockState state);
}
