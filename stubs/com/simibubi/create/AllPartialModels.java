// Stand-in for Create's AllPartialModels: the partial models the mod draws.
package com.simibubi.create;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import net.minecraft.resources.ResourceLocation;

/**
 * Only three of Create's many partial models are defined here.
 */
public class AllPartialModels {
    public static final PartialModel SHAFT_HALF = block("shaft_half");
    public static final PartialModel SHAFT = block("shaft");
    public static final PartialModel COGWHEEL = block("cogwheel");

    private static PartialModel block(String path) {
        return PartialModel.of(ResourceLocation.fromNamespaceAndPath("create", "block/" + path));
    }
}
