// Stand-in for NeoForge's mod loading, and the start example: it does the host's part for the mods on the class
// path (construct each @Mod class with the mod bus, fire registration, client setup and model baking, register the
// @EventBusSubscriber classes on the game bus), then main prints what got registered.
package net.neoforged.fml;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Stream;

import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {
    private static IEventBus modBus;
    private static final List<Class<?>> SUBSCRIBERS = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        load();
        System.out.println("blocks: " + BuiltInRegistries.BLOCK.keySet());
        System.out.println("items: " + BuiltInRegistries.ITEM.keySet());
        System.out.println("block entity types: " + BuiltInRegistries.BLOCK_ENTITY_TYPE.keySet());
        BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context()).forEach((type, renderer) ->
                System.out.println("renderer: " + BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type) + " -> " + renderer.getClass().getName()));
        PonderIndex.forEachPlugin(plugin -> System.out.println("ponder plugin: " + plugin.getModId() + " -> " + plugin.getClass().getName()));
        for (Class<?> subscriber : SUBSCRIBERS) {
            for (Method method : subscriber.getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class)) {
                    System.out.println("game bus: " + subscriber.getName() + "." + method.getName() + "(" + method.getParameterTypes()[0].getSimpleName() + ")");
                }
            }
        }
    }

    // runs once; gives the mod bus
    public static synchronized IEventBus load() throws Exception {
        if (modBus != null) return modBus;
        modBus = new IEventBus();
        // what Create and Simulated register that the mods look up by id
        Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.fromNamespaceAndPath("create", "brass_casing"), new Block(BlockBehaviour.Properties.of()));
        Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.fromNamespaceAndPath("create", "shaft"), new Block(BlockBehaviour.Properties.of()));
        Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath("simulated", "gyroscopic_mechanism"), new Item(new Item.Properties()));

        List<Class<?>> classes = modClasses();
        for (Class<?> modClass : classes) {
            if (!modClass.isAnnotationPresent(Mod.class)) continue;
            Constructor<?> constructor = modClass.getConstructors()[0];
            // Every parameter that is not the bus receives Dist.CLIENT, so LinearBearing always
            // takes its client branch here. NeoForge instead passes the real side and the mod's
            // container.
            constructor.newInstance(Arrays.stream(constructor.getParameterTypes()).map(type -> type == IEventBus.class ? modBus : Dist.CLIENT).toArray());
        }
        // Only these three registries get a RegisterEvent; NeoForge fires one for every registry.
        modBus.post(new RegisterEvent(BuiltInRegistries.BLOCK));
        modBus.post(new RegisterEvent(BuiltInRegistries.ITEM));
        modBus.post(new RegisterEvent(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        modBus.post(new FMLClientSetupEvent());
        // Posted once, straight after setup; in NeoForge it comes with each model bake during
        // resource loading.
        modBus.post(new ModelEvent.ModifyBakingResult(Minecraft.getInstance().getModelManager().models));
        for (Class<?> subscriber : classes) {
            // Every @EventBusSubscriber class goes on the game bus, whatever bus or side its
            // annotation names; NeoForge honours both.
            if (subscriber.isAnnotationPresent(EventBusSubscriber.class)) {
                NeoForge.EVENT_BUS.register(subscriber);
                SUBSCRIBERS.add(subscriber);
            }
        }
        return modBus;
    }

    // the classes in each class-path folder that holds a META-INF/neoforge.mods.toml
    private static List<Class<?>> modClasses() throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        Enumeration<URL> tomls = ModLoader.class.getClassLoader().getResources("META-INF/neoforge.mods.toml");
        while (tomls.hasMoreElements()) {
            Path root = Path.of(tomls.nextElement().toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                    classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, ModLoader.class.getClassLoader()));
                }
            }
        }
        return classes;
    }
}
