/*
 * Each test loads the mod and checks its server-side work by the state it leaves behind. The tests
 * cover registry entries, a brass casing swapped for a gearbox through a right-click event,
 * gearbox speed taken from how a sub-level turns between ticks, redstone output taken from kinetic
 * speed, and a bearing on a sub-level docking to a casing in the world. The tests rotate each
 * sub-level's pose directly between ticks, and they drive block entities by ticking whichever
 * level or sub-level holds them.
 */
package com.galrovik.linearbearing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galrovik.linearbearing.blockentity.*;
import com.galrovik.linearbearing.blocks.RedstoneConverterBlock;
import com.galrovik.linearbearing.registrate.ModBlocks;

import dev.ryanhcode.sable.companion.math.Pose3d;
import dev.ryanhcode.sable.sublevel.ServerSubLevel;
import dev.simulated_team.simulated.content.blocks.docking_connector.DockingConnectorBlockEntity.DockingConnectorState;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.RightClickBlock;

import org.joml.Quaterniond;
import org.joml.Vector3d;
import org.junit.jupiter.api.Test;

// Registration, the gearbox, the converter and the carriage, through the mod as the host loads it
class ServerJobsTest {
    @Test
    void hostRegistersEachBlockWithItsItemAndBlockEntityType() throws Exception {
        ModLoader.load();
        // The map holds eight ids, and each id is checked against both the item and the block
        // entity registries.
        Map<String, Class<?>> blockEntities = Map.of("linear_bearing", LinearMovingBlockEntity.class, "linear_casing", LinearCasingBlockEntity.class,
                "gyroscopic_gearbox", GyroscopicGearboxBlockEntity.class, "redstone_converter", RedstoneConverterBlockEntity.class,
                "torsional_anchor", TorsionalAnchorBlockEntity.class, "magnetic_port", MagneticPortBlockEntity.class,
                "slippery_copycat", SlipperyCopycatBlockEntity.class, "bubble_gum_block", BubbleGumBlockEntity.class);
        blockEntities.forEach((name, blockEntityClass) -> {
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath("linearbearing", name);
            Block block = BuiltInRegistries.BLOCK.get(id);
            // assertInstanceOf returns the item it checked, so this one line proves the registry
            // item is a BlockItem and is the same item the block hands out.
            assertSame(assertInstanceOf(BlockItem.class, BuiltInRegistries.ITEM.get(id)), block.asItem(), name);
            assertEquals(blockEntityClass, BuiltInRegistries.BLOCK_ENTITY_TYPE.get(id).create(new BlockPos(0, 0, 0), block.defaultBlockState()).getClass(), name);
        });
    }

    @Test
    void mechanismTurnsBrassCasingIntoGearbox() throws Exception {
        ModLoader.load();
        ServerLevel level = new MinecraftServer().getLevel(Level.OVERWORLD);
        Block casing = BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath("create", "brass_casing"));
        BlockPos pos = new BlockPos(0, 64, 0);
        ServerPlayer player = new ServerPlayer(level);
        // The player holds two mechanisms, so exactly one left afterwards shows that one was used.
        player.mainHandItem = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("simulated", "gyroscopic_mechanism")), 2);
        level.setBlock(pos, casing.defaultBlockState(), Block.UPDATE_ALL);
        RightClickBlock click = NeoForge.EVENT_BUS.post(new RightClickBlock(player, pos));
        assertInstanceOf(GyroscopicGearboxBlockEntity.class, level.getBlockEntity(pos));
        assertEquals(1, player.mainHandItem.getCount());
        // Both sounds must play in this order. The event must also be cancelled with SUCCESS, so
        // normal block use does not run after the swap.
        assertEquals(List.of(SoundEvents.WOODEN_TRAPDOOR_CLOSE, SoundEvents.COPPER_PLACE), level.sounds);
        assertTrue(click.isCanceled());
        assertEquals(InteractionResult.SUCCESS, click.getCancellationResult());
        assertEquals(Set.of("linearbearing:gyro_gearbox/gyro_crafted"), player.getAdvancements().awarded);

        // In creative mode the swap still happens but uses nothing, so the count stays at the one
        // left above.
        player.creative = true;
        level.setBlock(pos, casing.defaultBlockState(), Block.UPDATE_ALL);
        NeoForge.EVENT_BUS.post(new RightClickBlock(player, pos));
        assertInstanceOf(GyroscopicGearboxBlockEntity.class, level.getBlockEntity(pos));
        assertEquals(1, player.mainHandItem.getCount());

        // Holding any other item, here the bearing, leaves the event uncancelled and the casing in
        // place.
        player.mainHandItem = new ItemStack(ModBlocks.LINEAR_BEARING.get().asItem(), 1);
        level.setBlock(pos, casing.defaultBlockState(), Block.UPDATE_ALL);
        assertFalse(NeoForge.EVENT_BUS.post(new RightClickBlock(player, pos)).isCanceled());
        assertTrue(level.getBlockState(pos).is(casing));
    }

    private static final BlockPos POS = new BlockPos(0, 0, 0);

    @Test
    void gearboxTurnsTheSubLevelsSpinIntoSpeed() throws Exception {
        ModLoader.load();
        MinecraftServer server = new MinecraftServer();
        ServerSubLevel ship = new ServerSubLevel(server, new Pose3d(new Vector3d(), new Quaterniond()));
        GyroscopicGearboxBlockEntity gearbox = gearbox(ship, Direction.UP);
        List<Float> speeds = new ArrayList<>();
        // Speed is read first, and only then is the sub-level turned by π/30 about Y. That is 6
        // degrees a tick, which at 20 ticks a second is a full turn every 3 seconds, or 20 turns a
        // minute.
        for (int tick = 0; tick < 8; tick++) {
            ship.tickBlockEntities();
            speeds.add(gearbox.getSpeed());
            ship.logicalPose().orientation().rotateY(Math.PI / 30);
        }
        // The first read comes before any turn, so it is 0. After that the speed closes in on -20
        // by halving the gap at first (-10, -15, -17.5) and settles at -19.5; turning this way
        // gives a negative speed.
        assertEquals(List.of(0f, -10f, -15f, -17.5f, -18.5f, -19f, -19.5f, -19.5f), speeds);
        // The plain overworld is not a sub-level, so a tick there must drop the speed straight to
        // 0.
        gearbox.setLevel(server.getLevel(Level.OVERWORLD));
        gearbox.tick();
        assertEquals(0f, gearbox.getSpeed());

        ServerSubLevel spun = new ServerSubLevel(server, new Pose3d(new Vector3d(), new Quaterniond()));
        GyroscopicGearboxBlockEntity clamped = gearbox(spun, Direction.EAST);
        spun.tickBlockEntities();
        // A quarter turn about X in one tick, with the gearbox facing east along X, is 300 turns a
        // minute. The expected -128 shows that the speed is capped at that size.
        spun.logicalPose().orientation().rotateX(Math.PI / 2);
        spun.tickBlockEntities();
        assertEquals(-128f, clamped.getSpeed());

        ServerSubLevel still = new ServerSubLevel(server, new Pose3d(new Vector3d(), new Quaterniond()));
        GyroscopicGearboxBlockEntity idle = gearbox(still, Direction.UP);
        // The sub-level makes no turn, then a small turn the negative way, then a smaller turn
        // back. The speed must still be the positive 0.5 after that last, opposite turn.
        for (double turn : new double[] {0, -1 / 190.98, 0.14 / 190.98}) {
            still.logicalPose().orientation().rotateY(turn);
            still.tickBlockEntities();
        }
        assertEquals(0.5f, idle.getSpeed());
    }

    /**
     * The gearbox's state must carry RedstoneConverterBlock.FACING, or setValue throws.
     */
    private static GyroscopicGearboxBlockEntity gearbox(ServerSubLevel ship, Direction facing) {
        ship.setBlock(POS, ModBlocks.GYROSCOPIC_GEARBOX.get().defaultBlockState().setValue(RedstoneConverterBlock.FACING, facing), Block.UPDATE_ALL);
        return (GyroscopicGearboxBlockEntity) ship.getBlockEntity(POS);
    }

    @Test
    void converterGivesSpeedOverEightAsSignal() throws Exception {
        ModLoader.load();
        ServerLevel level = new MinecraftServer().getLevel(Level.OVERWORLD);
        BlockPos beside = POS.relative(Direction.EAST);
        level.setBlock(POS, ModBlocks.REDSTONE_CONVERTER.get().defaultBlockState().setValue(RedstoneConverterBlock.FACING, Direction.NORTH), Block.UPDATE_ALL);
        RedstoneConverterBlockEntity converter = (RedstoneConverterBlockEntity) level.getBlockEntity(POS);
        converter.setSpeed(40);
        level.tickBlockEntities();
        // The signal is speed over eight, 40 / 8 = 5. It is asked for as the east neighbour sees
        // it, which is why the side given is WEST.
        assertEquals(5, level.getBlockState(POS).getSignal(level, POS, Direction.WEST));
        assertTrue(level.getBlockState(POS).getValue(RedstoneConverterBlock.POWERED));
        assertTrue(level.hasNeighborSignal(beside));
        assertEquals(List.of(POS), level.neighborUpdates);
        converter.setSpeed(0);
        level.tickBlockEntities();
        assertFalse(level.getBlockState(POS).getValue(RedstoneConverterBlock.POWERED));
        assertFalse(level.hasNeighborSignal(beside));
        // A negative speed counts by its size: 130 / 8 = 16.25, which is capped at the redstone
        // maximum of 15.
        converter.setSpeed(-130);
        level.tickBlockEntities();
        assertEquals(15, level.getBlockState(POS).getSignal(level, POS, Direction.WEST));
    }

    @Test
    void poweredCarriageDocksToTheCasingBelowItsWorldPositionAndLetsGoUnpowered() throws Exception {
        ModLoader.load();
        MinecraftServer server = new MinecraftServer();
        ServerLevel world = server.getLevel(Level.OVERWORLD);
        // The ship sits at (10, 20, 30), turned a quarter about Y. Local (2, 0, 0) turns to (0, 0,
        // -2) and lands at (10, 20, 28), so the casing at (10, 19, 28) is directly below the
        // carriage.
        ServerSubLevel ship = new ServerSubLevel(server, new Pose3d(new Vector3d(10, 20, 30), new Quaterniond().rotateY(Math.PI / 2)));
        BlockPos carriagePos = new BlockPos(2, 0, 0);
        BlockPos casingPos = new BlockPos(10, 19, 28);
        ship.setBlock(carriagePos, ModBlocks.LINEAR_BEARING.get().defaultBlockState(), Block.UPDATE_ALL);
        LinearMovingBlockEntity carriage = (LinearMovingBlockEntity) ship.getBlockEntity(carriagePos);
        // A redstone block above powers the carriage. With no casing in the world yet, the
        // carriage extends but docks to nothing.
        ship.setBlock(carriagePos.relative(Direction.UP), Blocks.REDSTONE_BLOCK.defaultBlockState(), Block.UPDATE_ALL);
        ship.tickBlockEntities();
        assertEquals(DockingConnectorState.EXTENDED, carriage.state);
        assertNull(carriage.dockedTo);

        world.setBlock(casingPos, ModBlocks.LINEAR_CASING.get().defaultBlockState(), Block.UPDATE_ALL);
        LinearCasingBlockEntity casing = (LinearCasingBlockEntity) world.getBlockEntity(casingPos);
        // The success message goes to standard error, so it is captured for the check below. The
        // finally block puts the stream back even if the tick throws.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            ship.tickBlockEntities();
        } finally {
            System.setErr(err);
        }
        // One ship tick docks both sides: each is LOCKING, each points at the other, and the
        // carriage records the casing's world position.
        assertEquals(DockingConnectorState.LOCKING, carriage.state);
        assertEquals(DockingConnectorState.LOCKING, casing.state);
        assertSame(casing, carriage.dockedTo);
        assertSame(carriage, casing.dockedTo);
        assertEquals(casingPos, carriage.otherConnectorPosition);
        assertTrue(log.toString().contains("LINEAR BEARING: [SUCCESS] Native docking engaged"), log::toString);

        // Removing the redstone block cuts power, and the next ship tick undocks the carriage and
        // leaves it UNPOWERED.
        ship.setBlock(carriagePos.relative(Direction.UP), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        ship.tickBlockEntities();
        assertNull(carriage.dockedTo);
        assertEquals(DockingConnectorState.UNPOWERED, carriage.state);

        // The casing changes on a world tick, not a ship tick, and returns to EXTENDED still
        // powered.
        world.tickBlockEntities();
        assertEquals(DockingConnectorState.EXTENDED, casing.state);
        assertTrue(casing.powered && casing.isExtended());
    }
}
