/*
 * Each test loads the mod, drives one client-side feature, and checks what that feature left
 * behind. It covers tooltip lines from a posted tooltip event, the copycat's friction, texture
 * joins and wrapped models, the bubble gum ticker, the poses the kinetic renderers draw, and the
 * Ponder scene's recorded instructions. Screen.shiftDown is static, so the tooltip test leaves it
 * false when it finishes.
 */
package com.galrovik.linearbearing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galrovik.linearbearing.blockentity.BubbleGumBlockEntity;
import com.galrovik.linearbearing.blockentity.SlipperyCopycatBlockEntity;
import com.galrovik.linearbearing.blocks.SlipperyCopycatBlock;
import com.galrovik.linearbearing.ponder.ModPonderIndex;
import com.galrovik.linearbearing.registrate.ModBlocks;
import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.AllPartialModels;
import com.simibubi.create.content.kinetics.base.DirectionalKineticBlock;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;
import dev.simulated_team.simulated.index.SimPartialModels;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.createmod.ponder.api.registration.PonderPlugin;
import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper;
import net.createmod.ponder.api.scene.SceneBuilder;
import net.createmod.ponder.api.scene.SceneBuildingUtil;
import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.block.ModelBlockRenderer;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.junit.jupiter.api.Test;

// Tooltips, the copycat, bubble gum, renderers and Ponder, through the mod as the host loads it
class ClientJobsTest {
    @Test
    void bearingShowsItsDescriptionWithShiftAndTheHoldLineWithout() throws Exception {
        ModLoader.load();
        Item bearing = ModBlocks.LINEAR_BEARING.get().asItem();
        // With shift held the bearing gives its full description: empty strings mark the gaps
        // between paragraphs, and a leading space indents each effect line.
        Screen.shiftDown = true;
        assertEquals(List.of("A carriage for a Moving Structure that runs", "along Linear Casings", "",
                "When Powered by Redstone:", " Docks to the Linear Casing at or beside it", "",
                "When Power is Removed:", " Lets go of the Casing and the structure Moves Freely", " The casing stays Extended and ready to dock"), tooltip(bearing));
        Screen.shiftDown = false;
        // Without shift the bearing gets one line, compared as its raw translation key.
        assertEquals(List.of("create.tooltip.holdForDescription"), tooltip(bearing));
        // Another mod's item must get no lines at all, so the mod's listener has to pick its own
        // items.
        assertEquals(List.of(), tooltip(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("simulated", "gyroscopic_mechanism"))));
    }

    /**
     * The line list starts empty, so the result holds only what listeners added, each line
     * flattened to plain text.
     */
    private static List<String> tooltip(Item item) {
        return NeoForge.EVENT_BUS.post(new ItemTooltipEvent(new ItemStack(item, 1), new ArrayList<>())).getToolTip().stream().map(Component::getString).toList();
    }

    private final ServerLevel level = new MinecraftServer().getLevel(Level.OVERWORLD);
    private final BlockPos pos = new BlockPos(0, 0, 0);

    @Test
    void slipperyCopycatSlidesConnectsToItsKindAndShowsItsMaterialUncropped() throws Exception {
        IEventBus modBus = ModLoader.load();
        SlipperyCopycatBlock block = ModBlocks.SLIPPERY_COPYCAT.get();
        BlockState copycat = block.defaultBlockState();
        ResourceLocation casingId = ResourceLocation.fromNamespaceAndPath("create", "brass_casing");
        Block casing = BuiltInRegistries.BLOCK.get(casingId);
        // Two copycats are stacked with a brass casing under the lower one, so texture joins can
        // be checked toward the same kind of block and toward a different block.
        level.setBlock(pos, copycat, Block.UPDATE_ALL);
        level.setBlock(pos.relative(Direction.UP), copycat, Block.UPDATE_ALL);
        level.setBlock(pos.relative(Direction.DOWN), casing.defaultBlockState(), Block.UPDATE_ALL);
        SlipperyCopycatBlockEntity copycatEntity = assertInstanceOf(SlipperyCopycatBlockEntity.class, level.getBlockEntity(pos));
        assertEquals(0.989f, copycat.getFriction(level, pos, null));
        assertTrue(block.canConnectTexturesToward(level, pos, pos.relative(Direction.UP), copycat));
        assertFalse(block.canConnectTexturesToward(level, pos, pos.relative(Direction.DOWN), copycat));

        // The casing's block model is put in the model manager with one known quad, so the wrapped
        // copycat can fetch its material's quads there and the result can be matched against that
        // exact quad.
        BakedQuad casingQuad = new BakedQuad();
        Minecraft.getInstance().getModelManager().models.put(new ModelResourceLocation(casingId, ""), (state, side, rand, data, type) -> List.of(casingQuad));
        Map<ModelResourceLocation, BakedModel> models = new HashMap<>();
        // The placed-block and inventory variants both start as empty models, so any quads seen
        // later come from the wrapping the mod installs.
        for (String variant : List.of("", "inventory")) {
            models.put(new ModelResourceLocation(ModBlocks.SLIPPERY_COPYCAT.getId(), variant), (state, side, rand, data, type) -> List.of());
        }
        // The mod's listener replaces the copycat entries inside this same map, and the loop below
        // reads the replacements.
        modBus.post(new ModelEvent.ModifyBakingResult(models));
        copycatEntity.setMaterial(casing.defaultBlockState());
        // With brass casing as the material, each variant must give back the casing's full quad
        // list, with nothing cut away.
        for (BakedModel model : models.values()) {
            assertEquals(List.of(casingQuad), model.getQuads(copycat, null, null, copycatEntity.getModelData(), null));
        }
        // A baking result with no copycat entries must stay empty, so the listener may swap
        // entries that exist but must never add new ones.
        Map<ModelResourceLocation, BakedModel> none = new HashMap<>();
        modBus.post(new ModelEvent.ModifyBakingResult(none));
        assertTrue(none.isEmpty());

        // The packaged mod metadata must name the mixin config, and that config must list
        // CreateBlockEntityTypesMixin as its only common mixin.
        assertTrue(resource("META-INF/neoforge.mods.toml").contains("config = \"linearbearing.mixins.json\""));
        assertTrue(resource("linearbearing.mixins.json").contains("\"mixins\": [\"CreateBlockEntityTypesMixin\"]"));
    }

    private static String resource(String path) throws IOException {
        return new String(ClientJobsTest.class.getClassLoader().getResourceAsStream(path).readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    void bubbleGumTicksThroughItsBlocksTicker() throws Exception {
        ModLoader.load();
        BlockState state = ModBlocks.BUBBLE_GUM_BLOCK.get().defaultBlockState();
        int[] ticks = {0};
        // The override counts calls instead of doing the constraint work, so the test can see
        // whether the block's ticker reaches this method.
        BubbleGumBlockEntity counted = new BubbleGumBlockEntity(ModBlocks.BUBBLE_GUM_BLOCK_BE.get(), pos, state) {
            @Override
            public void sable$tickConstraint() {
                ticks[0]++;
            }
        };
        // The ticker comes from the block for its own block entity type and runs once, so a count
        // of exactly one shows that each tick reaches the constraint once.
        ModBlocks.BUBBLE_GUM_BLOCK.get().getTicker(level, state, ModBlocks.BUBBLE_GUM_BLOCK_BE.get()).tick(level, pos, state, counted);
        assertEquals(1, ticks[0]);
    }

    @Test
    @SuppressWarnings("unchecked")
    void eachRendererTurnsItsModelBySpeedOverRenderTime() throws Exception {
        ModLoader.load();
        ServerLevel level = new MinecraftServer().getLevel(Level.OVERWORLD);
        Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context());
        ModelBlockRenderer drawer = Minecraft.getInstance().getBlockRenderer().getModelRenderer();
        // These are the partial models each renderer must draw first: a half shaft for the port
        // and converter, the transmission cog for the gearbox, and a cogwheel for the anchor.
        Map<Block, PartialModel> models = Map.of(ModBlocks.MAGNETIC_PORT.get(), AllPartialModels.SHAFT_HALF, ModBlocks.REDSTONE_CONVERTER.get(), AllPartialModels.SHAFT_HALF,
                ModBlocks.GYROSCOPIC_GEARBOX.get(), SimPartialModels.ANALOG_TRANSMISSION_COG, ModBlocks.TORSIONAL_ANCHOR.get(), AllPartialModels.COGWHEEL);
        for (Map.Entry<Block, PartialModel> entry : models.entrySet()) {
            BlockPos pos = new BlockPos(0, 0, 0);
            // Every block goes at the origin, so each placement replaces the one before. Each
            // block's state must have FACING, or setValue throws.
            level.setBlock(pos, entry.getKey().defaultBlockState().setValue(DirectionalKineticBlock.FACING, Direction.SOUTH), Block.UPDATE_ALL);
            KineticBlockEntity blockEntity = (KineticBlockEntity) level.getBlockEntity(pos);
            blockEntity.setSpeed(32);
            BlockEntityRenderer<KineticBlockEntity> renderer = (BlockEntityRenderer<KineticBlockEntity>) renderers.get(blockEntity.getType());
            // The list is cleared so earlier blocks' draws don't count. It is then filled by one
            // render, ten level ticks and a second render.
            drawer.drawn.clear();
            renderer.render(blockEntity, 0, new PoseStack(), type -> null, 0, 0);
            for (int tick = 0; tick < 10; tick++) level.tickBlockEntities();
            renderer.render(blockEntity, 0, new PoseStack(), type -> null, 0, 0);
            // Halfway through the list is the first draw of the second render, provided both
            // renders draw the same number of models.
            ModelBlockRenderer.Drawn before = drawer.drawn.get(0);
            ModelBlockRenderer.Drawn after = drawer.drawn.get(drawer.drawn.size() / 2);
            assertSame(entry.getValue().get(), before.model());
            // Multiplying the inverse of the first pose by the second leaves the change between
            // the two renders; its rotation angle is the turn, in degrees.
            float turned = (float) Math.toDegrees(new Matrix4f(before.pose()).invert().mul(after.pose()).getNormalizedRotation(new Quaternionf()).angle());
            // At speed 32 over ten ticks the model must turn 10 × 32 × 0.3 = 96 degrees. Taking
            // the smaller of the angle and 360 minus it lets a turn measured the other way round
            // still match, within 0.01.
            assertEquals(10 * 32 * 0.3f, Math.min(turned, 360 - turned), 0.01f, entry.getKey().toString());
        }
    }

    @Test
    void ponderPluginGivesTheBearingItsIntroScene() throws Exception {
        ModLoader.load();
        List<PonderPlugin> plugins = new ArrayList<>();
        PonderIndex.forEachPlugin(plugins::add);
        PonderSceneRegistrationHelper helper = new PonderSceneRegistrationHelper();
        plugins.stream().filter(ModPonderIndex.class::isInstance).findFirst().orElseThrow().registerScenes(helper);
        SceneBuilder scene = new SceneBuilder();
        // Runs the bearing's first storyboard into a recording scene builder, which keeps each
        // instruction as a text line.
        helper.storyBoards.get(ModBlocks.LINEAR_BEARING.get().asItem()).get(0).program(scene, new SceneBuildingUtil());
        assertTrue(scene.instructions.get(0).startsWith("title linear_bearing_intro "));
        assertTrue(scene.instructions.contains("text Линейный подшипник скользит вдоль корпусов направляющих при подаче кинетической энергии."));
        // There must be exactly two section moves, one block out along +X over 30 ticks and then
        // back, so the section ends where it began.
        assertEquals(List.of("moveSection Vec3[x=1.0, y=0.0, z=0.0] 30", "moveSection Vec3[x=-1.0, y=0.0, z=0.0] 30"),
                scene.instructions.stream().filter(line -> line.startsWith("moveSection")).toList());
    }
}
