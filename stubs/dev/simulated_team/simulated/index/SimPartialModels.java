// Stand-in for Simulated's SimPartialModels: the partial model the mod draws.
package dev.simulated_team.simulated.index;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import net.minecraft.resources.ResourceLocation;

public class SimPartialModels {
    public static final PartialModel ANALOG_TRANSMISSION_COG = PartialModel.of(ResourceLocation.fromNamespaceAndPath("simulated", "block/analog_transmission/cog"));
}
