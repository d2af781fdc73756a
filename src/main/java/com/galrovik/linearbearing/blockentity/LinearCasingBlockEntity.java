package com.galrovik.linearbearing.blockentity;

import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import dev.simulated_team.simulated.content.blocks.docking_connector.DockingConnectorBlockEntity;
import dev.simulated_team.simulated.content.blocks.redstone_magnet.MagnetBehaviour;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A docking connector held extended and powered. It is the fixed end that a
 * LinearMovingBlockEntity docks to.
 */
public class LinearCasingBlockEntity extends DockingConnectorBlockEntity {

    /**
     * Constructs the linear casing block entity using the specified block entity type, block position, and block state.
     *
     * @param type  The registry type associated with this logic layer.
     * @param pos   The fixed coordinate position in the game grid.
     * @param state The initial active state of the docking connector block.
     */
    public LinearCasingBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
        // Полностью выдвинут
        this.extension.setValue(1.0);
        // Both values start at 1.0, so it is fully extended from creation.
        this.feet.setValue(1.0);
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
        // Включаем стандартный магнитный контроллер
        behaviours.add(new MagnetBehaviour(this, MAGNET_CONTROLLER));
    }

    @Override
    public void tick() {
        // Replaces the parent tick without calling it. The server resets the state to EXTENDED and
        // powered every tick.
        if (level == null || level.isClientSide()) return;

        // Статично фиксируем кожух
        powered = true;
        state = DockingConnectorState.EXTENDED;
    }

    @Override
    public boolean isExtended() {
        return true;
    }
}
