// Stand-in for Simulated's DockingConnectorBlockEntity: its state, extension and power, and the dock it keeps
// from setDock until unDock; no magnet physics here.
package dev.simulated_team.simulated.content.blocks.docking_connector;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import dev.simulated_team.simulated.content.blocks.redstone_magnet.MagnetBehaviour;

import java.util.List;

import net.createmod.catnip.animation.LerpedFloat;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.joml.Quaterniond;
import org.joml.Vector3d;

public class DockingConnectorBlockEntity extends SmartBlockEntity {
    public static final String MAGNET_CONTROLLER = "magnet_controller";
    public final LerpedFloat extension = new LerpedFloat();
    public final LerpedFloat feet = new LerpedFloat();
    public DockingConnectorState state = DockingConnectorState.UNPOWERED;
    public boolean powered;
    public BlockPos otherConnectorPosition;
    public DockingConnectorBlockEntity dockedTo;
    public boolean locked;
    public Quaterniond dockOrientation;
    public Vector3d dockOffset;
    public Quaterniond dockRelativeOrientation;

    public DockingConnectorBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
        behaviours.add(new MagnetBehaviour(this, MAGNET_CONTROLLER));
    }

    public void setDock(DockingConnectorBlockEntity other, boolean locked, Quaterniond orientation, Vector3d offset, Quaterniond relativeOrientation) {
        this.dockedTo = other;
        this.locked = locked;
        this.dockOrientation = orientation;
        this.dockOffset = offset;
        this.dockRelativeOrientation = relativeOrientation;
    }

    public void unDock() {
        setDock(null, false, null, null, null);
    }

    public Quaterniond getOrientation() {
        BlockState blockState = getBlockState();
        if (!blockState.hasProperty(BlockStateProperties.FACING)) return new Quaterniond();
        return new Quaterniond(blockState.getValue(BlockStateProperties.FACING).getRotation());
    }

    public boolean isExtended() {
        return extension.getValue() >= 1;
    }

    public enum DockingConnectorState { UNPOWERED, EXTENDED, LOCKING }
}
