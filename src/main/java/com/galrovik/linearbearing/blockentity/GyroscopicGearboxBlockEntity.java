/*
 * Turns the rotation of the containing Sable sub-level into Create rotational speed on the server.
 * Each tick, tick looks up the containing sub-level. When that sub-level has an orientation,
 * processDirectGeneratorPhysics compares it with the orientation stored on the previous tick and
 * sets currentGeneratedSpeed, which getGeneratedSpeed reports to Create. Off a sub-level, the
 * stored orientation and the speed are reset.
 */
package com.galrovik.linearbearing.blockentity;

import com.galrovik.linearbearing.blocks.GyroscopicGearboxBlock;
import com.simibubi.create.content.kinetics.base.GeneratingKineticBlockEntity;

import dev.ryanhcode.sable.Sable;
import dev.ryanhcode.sable.sublevel.SubLevel;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.joml.Quaterniond;
import org.joml.Vector3d;

public class GyroscopicGearboxBlockEntity extends GeneratingKineticBlockEntity {

    private final Quaterniond lastShipOrientation = new Quaterniond();
    private boolean firstTickOnShip = true;

    protected float currentGeneratedSpeed = 0f;

    public GyroscopicGearboxBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
        super(type, pos, blockState);
    }

    @Override
    public void tick() {
        super.tick();

        if (level == null || level.isClientSide) return;

        SubLevel subLevel = Sable.HELPER.getContaining(this);

        if (subLevel != null && subLevel.logicalPose() != null) {
            Quaterniond shipOrientation = subLevel.logicalPose().orientation();

            if (shipOrientation != null) {
                processDirectGeneratorPhysics(shipOrientation);
            }
        } else {
            // Re-arms the first-tick flag so that, on returning to a sub-level, the first tick
            // only records the orientation instead of measuring a jump from identity.
            if (!firstTickOnShip) {
                firstTickOnShip = true;
                lastShipOrientation.identity();
            }
            // Stops generation once; updateGeneratedRotation is not called again while the speed
            // stays zero.
            if (currentGeneratedSpeed != 0f) {
                currentGeneratedSpeed = 0f;
                updateGeneratedRotation();
            }
        }
    }

    private void processDirectGeneratorPhysics(Quaterniond shipOrientation) {
        BlockState state = getBlockState();
        if (!state.hasProperty(GyroscopicGearboxBlock.FACING)) return;
        
        // There is no previous orientation to compare with yet, so this tick only stores the
        // current one.
        if (firstTickOnShip) {
            lastShipOrientation.set(shipOrientation);
            firstTickOnShip = false;
            return;
        }

        // This is the rotation from the last orientation to the current one, in the previous local
        // frame; its Euler angle about the FACING axis is the turn made during one tick.
        Quaterniond deltaRotation = new Quaterniond(lastShipOrientation).invert().mul(shipOrientation);
        lastShipOrientation.set(shipOrientation);

        Vector3d localDeltaAngles = new Vector3d();
        deltaRotation.getEulerAnglesXYZ(localDeltaAngles); 

        Direction.Axis axis = state.getValue(GyroscopicGearboxBlock.FACING).getAxis();
        double deltaAngleRadians = 0;

        if (axis == Direction.Axis.X) deltaAngleRadians = localDeltaAngles.x;
        else if (axis == Direction.Axis.Y) deltaAngleRadians = localDeltaAngles.y;
        else if (axis == Direction.Axis.Z) deltaAngleRadians = localDeltaAngles.z;

        // For example, a turn of 0.01 rad gives about -1.91. A magnitude under 0.15 counts as no
        // motion, and the result is clamped to ±256.
        float targetSpeed = (float) (-deltaAngleRadians * 190.98590087890625);

        if (Math.abs(targetSpeed) < 0.15f) {
            targetSpeed = 0f;
        }

        targetSpeed = Math.max(-256f, Math.min(256f, targetSpeed));

        // Moves half way to the target each tick, then rounds to 0.5: going from 0 toward -1.91
        // gives -0.955, which rounds to -1.0.
        float blendedSpeed = currentGeneratedSpeed + (targetSpeed - currentGeneratedSpeed) * 0.5f;

        float step = 0.5f; // Округляем до шага 0.5
        float roundedTargetSpeed = Math.round(blendedSpeed / step) * step;

        if (currentGeneratedSpeed != roundedTargetSpeed) {
            currentGeneratedSpeed = roundedTargetSpeed;
            updateGeneratedRotation(); // Обновляем только когда скорость реально изменилась
        }
    }

    @Override
    public float getGeneratedSpeed() {
        return currentGeneratedSpeed;
    }

    // Запас нагрузки
    @Override
    public float calculateAddedStressCapacity() {
        return 8192f;
    }
}
