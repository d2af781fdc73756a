/*
 * Couples a carriage to a LinearCasingBlockEntity while a neighbouring redstone source is on, and
 * releases it when the signal drops. The server tick polls power, locks on a rising edge and
 * unlocks on a falling edge. isLocked and activePair carry the coupling between ticks. The casing
 * is located through reflection on the containing level and on Sable's physics engine.
 */
package com.galrovik.linearbearing.blockentity;

import com.galrovik.linearbearing.LinearBearing;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import dev.simulated_team.simulated.content.blocks.docking_connector.DockingConnectorBlockEntity;
import dev.simulated_team.simulated.content.blocks.redstone_magnet.MagnetBehaviour;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class LinearMovingBlockEntity extends DockingConnectorBlockEntity {

    /**
     * Becomes true only once a pair has been docked. A failed attempt leaves it false, so locking
     * is retried on every powered tick.
     */
    private boolean isLocked = false;
    private LinearBrakePair activePair = null;

    public LinearMovingBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
        this.extension.setValue(1.0);
        this.feet.setValue(1.0);
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
        // Включаем стандартный магнитный контроллер
        behaviours.add(new MagnetBehaviour(this, MAGNET_CONTROLLER));
    }

    @Override
    public void tick() {
        if (level == null || level.isClientSide()) return;

        // Poll neighbours directly for a redstone signal
        boolean hasSignal = false;
        // A neighbour counts as a source if its POWERED property is true or it is a redstone
        // block; the first match ends the scan.
        for (Direction dir : Direction.values()) {
            BlockPos neighborPos = worldPosition.relative(dir);
            BlockState neighborState = level.getBlockState(neighborPos);
            if (neighborState.hasProperty(BlockStateProperties.POWERED) && neighborState.getValue(BlockStateProperties.POWERED)) {
                hasSignal = true;
                break;
            }
            if (neighborState.is(net.minecraft.world.level.block.Blocks.REDSTONE_BLOCK)) {
                hasSignal = true;
                break;
            }
        }
        // The vanilla neighbour signal check is used only when no neighbour matched.
        if (!hasSignal) {
            hasSignal = level.hasNeighborSignal(worldPosition);
        }
        this.powered = hasSignal;

        // Acts only on edges: steady power while locked, or no power while unlocked, changes
        // nothing.
        if (this.powered && !this.isLocked) {
            this.state = DockingConnectorState.EXTENDED;
            tryLockCarriageToCasing();
        } else if (!this.powered && this.isLocked) {
            // Самостоятельно меняем стэйт, чтобы выйти из LOCKING
            this.state = DockingConnectorState.UNPOWERED;
            tryUnlockCarriageFromCasing();
        }
    }

    private void tryLockCarriageToCasing() {
        try {
            if (!this.level.getClass().getName().contains("SubLevel")) return;

            java.util.UUID subLevelId = null;
            // Takes the first public method named getId, getStructureId or getDimensionId that
            // returns a UUID as the sub-level id; if none is found, no lock is made.
            for (java.lang.reflect.Method m : this.level.getClass().getMethods()) {
                if ((m.getName().equals("getId") || m.getName().equals("getStructureId") || m.getName().equals("getDimensionId")) && m.getReturnType().equals(java.util.UUID.class)) {
                    subLevelId = (java.util.UUID) m.invoke(this.level);
                    break;
                }
            }
            if (subLevelId == null) return;

            // Uses reflection to get the transform system from Sable's physics engine, then maps
            // the block's coordinates from the sub-level into global space.
            Class<?> sableClass = Class.forName("dev.ryanhcode.sable.Sable");
            Object physicsEngine = sableClass.getMethod("getPhysicsEngine").invoke(null);
            Object transformSystem = physicsEngine.getClass().getMethod("getTransformSystem").invoke(physicsEngine);

            org.joml.Vector3d localVec = new org.joml.Vector3d(this.worldPosition.getX(), this.worldPosition.getY(), this.worldPosition.getZ());
            java.lang.reflect.Method toGlobalMethod = transformSystem.getClass().getMethod("toGlobalSpace", java.util.UUID.class, org.joml.Vector3d.class);
            org.joml.Vector3d globalVec = (org.joml.Vector3d) toGlobalMethod.invoke(transformSystem, subLevelId, localVec);

            // Each axis is rounded to the nearest block, with halves rounding up: the point (10.4,
            // 64.6, -3.5) becomes block (10, 65, -3).
            net.minecraft.core.BlockPos globalPos = new net.minecraft.core.BlockPos((int) Math.round(globalVec.x), (int) Math.round(globalVec.y), (int) Math.round(globalVec.z));

            net.minecraft.server.level.ServerLevel globalOverworld = this.level.getServer().getLevel(net.minecraft.world.level.Level.OVERWORLD);
            if (globalOverworld == null) return;

            net.minecraft.world.level.block.entity.BlockEntity targetBe = globalOverworld.getBlockEntity(globalPos);

            // If the exact block holds no casing, the six neighbours are tried in Direction order,
            // and the first casing found replaces both the target and the position.
            if (!(targetBe instanceof LinearCasingBlockEntity)) {
                for (Direction dir : Direction.values()) {
                    net.minecraft.world.level.block.entity.BlockEntity checkBe = globalOverworld.getBlockEntity(globalPos.relative(dir));
                    if (checkBe instanceof LinearCasingBlockEntity) {
                        targetBe = checkBe;
                        globalPos = globalPos.relative(dir);
                        break;
                    }
                }
            }

            // On a hit, the pair is docked, the carriage marks itself locked, and it records the
            // casing's global position as its other connector before syncing.
            if (targetBe instanceof LinearCasingBlockEntity targetCasing) {
                LinearBrakePair pair = new LinearBrakePair(globalOverworld, this.worldPosition, globalPos, this, targetCasing);
                pair.dock(true);
                this.activePair = pair;
                this.isLocked = true;

                this.otherConnectorPosition = globalPos;
                this.notifyUpdate();

                LinearBearing.LOGGER.info("LINEAR BEARING: [SUCCESS] Native docking engaged between carriage and casing!");
            }
        } catch (Exception e) {
            LinearBearing.LOGGER.error("Linear bearing structural lock failed: ", e);
        }
    }

    private void tryUnlockCarriageFromCasing() {
        if (this.activePair != null) {
            try {
                boolean destroyed = false;
                // Invokes the first public no-argument method whose lower-cased name contains
                // undock, destroy, disconnect or remove. If no such method exists, or calling it
                // throws, the inherited unDock runs instead.
                for (java.lang.reflect.Method m : this.activePair.getClass().getMethods()) {
                    String name = m.getName().toLowerCase();
                    if ((name.contains("undock") || name.contains("destroy") || name.contains("disconnect") || name.contains("remove")) && m.getParameterCount() == 0) {
                        m.invoke(this.activePair);
                        destroyed = true;
                        break;
                    }
                }
                if (!destroyed) {
                    this.unDock();
                }
            } catch (Exception e) {
                this.unDock();
            }
        }
        // State is cleared and synced even when activePair was already null.
        this.activePair = null;
        this.isLocked = false;
        this.otherConnectorPosition = null;
        this.notifyUpdate();
    }

    @Override
    public boolean isExtended() {
        return true; // Всегда выдвинут
    }
}
