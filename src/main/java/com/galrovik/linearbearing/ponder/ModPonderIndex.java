/*
 * A Ponder plugin that attaches the intro storyboard from LinearBearingScenes to the linear
 * bearing item, under the linearbearing mod id.
 */
package com.galrovik.linearbearing.ponder;

import com.galrovik.linearbearing.registrate.ModBlocks;

import net.createmod.ponder.api.registration.PonderPlugin;
import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ModPonderIndex implements PonderPlugin {

    @Override
    public String getModId() {
        return "linearbearing";
    }

    @Override
    public void registerScenes(PonderSceneRegistrationHelper helper) {
        Item bearingItem = ModBlocks.LINEAR_BEARING.get().asItem();

        // The schematic linearbearing:linear_bearing_base supplies the blocks that
        // LinearBearingScenes.intro selects by coordinates.
        helper.forComponents(bearingItem)
                .addStoryBoard(ResourceLocation.fromNamespaceAndPath("linearbearing", "linear_bearing_base"), LinearBearingScenes::intro);
    }
}
