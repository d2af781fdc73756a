// Stand-in for Create's CopycatBlockEntity: the material it copies, handed to its model as model data.
package com.simibubi.create.content.decoration.copycat;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.model.data.ModelData;

public class CopycatBlockEntity extends SmartBlockEntity {
    private BlockState material = Blocks.AIR.defaultBlockState();

    public CopycatBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
    }

    public BlockState getMaterial() {
        return material;
    }

    /**
     * Only stores the state here; Create's version also sends the change out and redraws the
     * block.
     */
    public void setMaterial(BlockState material) {
        this.material = material;
    }

    public ModelData getModelData() {
        return ModelData.of(CopycatModel.MATERIAL_PROPERTY, material);
    }
}
