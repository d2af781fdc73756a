// Stand-in for Simulated's MagnetBehaviour: the behaviour that a magnet controller drives; no magnet physics here.
package dev.simulated_team.simulated.content.blocks.redstone_magnet;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

public class MagnetBehaviour extends BlockEntityBehaviour {
    public final String controller;

    public MagnetBehaviour(SmartBlockEntity blockEntity, String controller) {
        super(blockEntity);
        this.controller = controller;
    }
}
