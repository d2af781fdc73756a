// Stand-in for Create's BlockEntityBehaviour: a part of a smart block entity, ticked with it.
package com.simibubi.create.foundation.blockEntity.behaviour;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

public abstract class BlockEntityBehaviour {
    public final SmartBlockEntity blockEntity;

    public BlockEntityBehaviour(SmartBlockEntity blockEntity) {
        this.blockEntity = blockEntity;
    }

    public void tick() {
    }
}
