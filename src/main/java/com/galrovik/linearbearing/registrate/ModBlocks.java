/*
 * Declares the mod's blocks, their block items and their block-entity types in three NeoForge
 * deferred registers; register(modBus) attaches them so the holders get filled during
 * registration. Every block goes through block(), which also registers an item of the same name,
 * and every type goes through blockEntity(), bound to exactly one block. Suppliers refer to
 * holders declared further down; this works because they run at registration time, after static
 * initialization has set every field.
 */
package com.galrovik.linearbearing.registrate;

import com.galrovik.linearbearing.LinearBearing;
import com.galrovik.linearbearing.blockentity.BubbleGumBlockEntity;
import com.galrovik.linearbearing.blockentity.GyroscopicGearboxBlockEntity;
import com.galrovik.linearbearing.blockentity.LinearCasingBlockEntity;
import com.galrovik.linearbearing.blockentity.LinearMovingBlockEntity;
import com.galrovik.linearbearing.blockentity.MagneticPortBlockEntity;
import com.galrovik.linearbearing.blockentity.RedstoneConverterBlockEntity;
import com.galrovik.linearbearing.blockentity.SlipperyCopycatBlockEntity;
import com.galrovik.linearbearing.blockentity.TorsionalAnchorBlockEntity;
import com.galrovik.linearbearing.blocks.BubbleGumBlock;
import com.galrovik.linearbearing.blocks.GyroscopicGearboxBlock;
import com.galrovik.linearbearing.blocks.LinearConnectorBlock;
import com.galrovik.linearbearing.blocks.MagneticPortBlock;
import com.galrovik.linearbearing.blocks.RedstoneConverterBlock;
import com.galrovik.linearbearing.blocks.SlipperyCopycatBlock;
import com.galrovik.linearbearing.blocks.TorsionalAnchorBlock;

import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(BuiltInRegistries.BLOCK, LinearBearing.MODID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(BuiltInRegistries.ITEM, LinearBearing.MODID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, LinearBearing.MODID);

    /**
     * The type holder is named as ModBlocks.LINEAR_BEARING_BE because it is declared below. A
     * simple name would be an illegal forward reference, while the lambda reads the field only
     * when the block is built, by which time it is set.
     */
    public static final DeferredHolder<Block, LinearConnectorBlock> LINEAR_BEARING = block("linear_bearing", () -> new LinearConnectorBlock(BlockBehaviour.Properties.of(), ModBlocks.LINEAR_BEARING_BE));
    /**
     * Same block class as the bearing; only the supplied type differs, so each block gets its own
     * entity class.
     */
    public static final DeferredHolder<Block, LinearConnectorBlock> LINEAR_CASING = block("linear_casing", () -> new LinearConnectorBlock(BlockBehaviour.Properties.of(), ModBlocks.LINEAR_CASING_BE));
    public static final DeferredHolder<Block, GyroscopicGearboxBlock> GYROSCOPIC_GEARBOX = block("gyroscopic_gearbox", () -> new GyroscopicGearboxBlock(BlockBehaviour.Properties.of()));
    public static final DeferredHolder<Block, RedstoneConverterBlock> REDSTONE_CONVERTER = block("redstone_converter", () -> new RedstoneConverterBlock(BlockBehaviour.Properties.of()));
    public static final DeferredHolder<Block, TorsionalAnchorBlock> TORSIONAL_ANCHOR = block("torsional_anchor", () -> new TorsionalAnchorBlock(BlockBehaviour.Properties.of()));
    public static final DeferredHolder<Block, MagneticPortBlock> MAGNETIC_PORT = block("magnetic_port", () -> new MagneticPortBlock(BlockBehaviour.Properties.of()));
    public static final DeferredHolder<Block, SlipperyCopycatBlock> SLIPPERY_COPYCAT = block("slippery_copycat", () -> new SlipperyCopycatBlock(BlockBehaviour.Properties.of()));
    public static final DeferredHolder<Block, BubbleGumBlock> BUBBLE_GUM_BLOCK = block("bubble_gum_block", () -> new BubbleGumBlock(BlockBehaviour.Properties.of()));

    /**
     * The block holder is read inside the type's supplier, so blocks must already be registered
     * when block-entity types are built.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<LinearMovingBlockEntity>> LINEAR_BEARING_BE = blockEntity("linear_bearing", LinearMovingBlockEntity::new, LINEAR_BEARING);
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<LinearCasingBlockEntity>> LINEAR_CASING_BE = blockEntity("linear_casing", LinearCasingBlockEntity::new, LINEAR_CASING);
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<GyroscopicGearboxBlockEntity>> GYROSCOPIC_GEARBOX_BE = blockEntity("gyroscopic_gearbox", GyroscopicGearboxBlockEntity::new, GYROSCOPIC_GEARBOX);
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<RedstoneConverterBlockEntity>> REDSTONE_CONVERTER_BE = blockEntity("redstone_converter", RedstoneConverterBlockEntity::new, REDSTONE_CONVERTER);
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<TorsionalAnchorBlockEntity>> TORSIONAL_ANCHOR_BE = blockEntity("torsional_anchor", TorsionalAnchorBlockEntity::new, TORSIONAL_ANCHOR);
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<MagneticPortBlockEntity>> MAGNETIC_PORT_BE = blockEntity("magnetic_port", MagneticPortBlockEntity::new, MAGNETIC_PORT);
    /**
     * This entity's constructor takes only position and state, so the lambda discards the type
     * that the other factories pass on.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SlipperyCopycatBlockEntity>> SLIPPERY_COPYCAT_BE = blockEntity("slippery_copycat", (type, pos, state) -> new SlipperyCopycatBlockEntity(pos, state), SLIPPERY_COPYCAT);
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BubbleGumBlockEntity>> BUBBLE_GUM_BLOCK_BE = blockEntity("bubble_gum_block", BubbleGumBlockEntity::new, BUBBLE_GUM_BLOCK);

    /**
     * Call once with the mod bus while the mod is constructed. The holders stay unbound until the
     * bus posts the matching registration events.
     */
    public static void register(IEventBus modBus) {
        BLOCKS.register(modBus);
        ITEMS.register(modBus);
        BLOCK_ENTITIES.register(modBus);
    }

    // the block and its block item
    private static <B extends Block> DeferredHolder<Block, B> block(String name, Supplier<B> block) {
        DeferredHolder<Block, B> holder = BLOCKS.register(name, block);
        // The item supplier calls holder.get() only when items are registered, so the block must
        // be registered before it. Name "magnetic_port", for example, gives
        // linearbearing:magnetic_port to both the block and its item.
        ITEMS.register(name, () -> new BlockItem(holder.get(), new Item.Properties()));
        return holder;
    }

    /**
     * Like Minecraft's (pos, state) supplier, but also handed the type, so entity constructors
     * that take the type can be passed as Class::new.
     */
    private interface Factory<T extends BlockEntity> {
        T create(BlockEntityType<?> type, BlockPos pos, BlockState state);
    }

    @SuppressWarnings("unchecked")
    private static <T extends BlockEntity> DeferredHolder<BlockEntityType<?>, BlockEntityType<T>> blockEntity(String name, Factory<T> factory, Supplier<? extends Block> block) {
        return BLOCK_ENTITIES.register(name, () -> {
            BlockEntityType<T>[] type = new BlockEntityType[1];
            type[0] = new BlockEntityType<>((pos, state) -> factory.create(type[0], pos, state), Set.of(block.get()), null);
            return type[0];
        });
    }
}
