/*
 * Mod entry point. Constructing it hands the mod bus to ModBlocks, which registers the blocks,
 * items and block-entity types. On the client side it also attaches ClientModHandler to client
 * setup and to the baked-model result, so those handlers run only where models exist.
 */
package com.galrovik.linearbearing;

import com.galrovik.linearbearing.registrate.ClientModHandler;
import com.galrovik.linearbearing.registrate.ModBlocks;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ModelEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(LinearBearing.MODID)
public class LinearBearing {
    public static final String MODID = "linearbearing";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    public LinearBearing(IEventBus modBus, Dist dist) {
        ModBlocks.register(modBus);
        if (dist == Dist.CLIENT) {
            modBus.addListener(FMLClientSetupEvent.class, ClientModHandler::onClientSetup);
            modBus.addListener(ModelEvent.ModifyBakingResult.class, ClientModHandler::onModelBake);
        }
    }
}
