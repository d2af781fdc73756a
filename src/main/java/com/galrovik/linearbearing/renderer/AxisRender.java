/*
 * A client renderer for the magnetic port block entity that draws Create's half-shaft model,
 * pointed toward the side opposite FACING, and spins it with the block entity's speed. The pose is
 * centred and turned toward the back side. It is then rotated about the local Z axis by a
 * time-based angle plus a fixed tuning value and a per-cell offset chosen by grid parity. The
 * model is drawn with the light of the block behind the port.
 */
package com.galrovik.linearbearing.renderer;

import com.galrovik.linearbearing.blockentity.MagneticPortBlockEntity;
import com.galrovik.linearbearing.blocks.MagneticPortBlock;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.simibubi.create.AllPartialModels;

import java.util.Optional;

import net.createmod.catnip.animation.AnimationTickHolder;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class AxisRender implements BlockEntityRenderer<MagneticPortBlockEntity> {

    public AxisRender(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void render(MagneticPortBlockEntity be, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay) {
        BlockState state = be.getBlockState();
        // Returns before any pose is pushed, so an early exit needs no popPose.
        if (be.getLevel() == null || !state.hasProperty(MagneticPortBlock.FACING)) return;

        ms.pushPose();
        ms.translate(0.5, 0.5, 0.5);
        Direction facing = state.getValue(MagneticPortBlock.FACING);
        Direction backDirection = facing.getOpposite();
        Direction.Axis axis = facing.getAxis();
        BlockPos pos = be.getBlockPos();

        // Orients the model toward the back side; the spin below is applied about the local Z axis
        // left by these two turns.
        ms.mulPose(backDirection.getRotation());
        ms.mulPose(Axis.XP.rotationDegrees(-90.0F));

        if (be.getLevel() != null) {
            float speed = be.getSpeed();
            float renderTime = AnimationTickHolder.getRenderTime(be.getLevel());

            // Angle in degrees from render time: speed times 0.3 degrees per tick, wrapped by % so
            // it keeps the sign of speed. Example: speed 32 at time 100 gives 100*32*3/10 = 960,
            // and 960 % 360 = 240.
            float baseAngle = (speed != 0) ? ((renderTime * speed * 3f) / 10 % 360) : 0;
            float fineTuning = 22.5f;

            // The spin sign flips for backs that point in a negative direction, and Y-axis ports
            // flip once more. Example: FACING UP has back DOWN, which is negative; the Y rule
            // flips it back, so the sign is +1.
            boolean isAxisInverted = backDirection.getAxisDirection() == Direction.AxisDirection.NEGATIVE;
            if (axis == Direction.Axis.Y) {
                isAxisInverted = !isAxisInverted;
            }
            float angleDirection = isAxisInverted ? -1f : 1f;
            float finalAngle = ((baseAngle + fineTuning) * angleDirection) % 360;

            // Смещения угла по направлению для чётных и нечётных клеток сетки
            float even_NORTH = 0.0f, odd_NORTH = -22.5f;
            float even_SOUTH = 0.0f, odd_SOUTH = -22.5f;
            float even_EAST = 0.0f, odd_EAST = -22.5f;
            float even_WEST = 0.0f, odd_WEST = -22.5f;
            float even_UP = -45.0f, odd_UP = -22.5f;
            float even_DOWN = -45.0f, odd_DOWN = -22.5f;

            // Only the two coordinates across the shaft axis are summed, so neighbouring ports in
            // that plane alternate parity. abs makes a negative sum such as -3 count as odd, since
            // abs(-3) % 2 = 1.
            int coordinateSum = 0;
            switch (axis) {
                case X -> coordinateSum = pos.getY() + pos.getZ();
                case Y -> coordinateSum = pos.getX() + pos.getZ();
                case Z -> coordinateSum = pos.getX() + pos.getY();
            }
            boolean isEvenCell = Math.abs(coordinateSum) % 2 == 0;

            // Horizontal facings add 0 on even cells and -22.5 on odd cells; UP and DOWN add -45
            // on even cells and -22.5 on odd cells.
            float gridOffset = switch (facing) {
                case NORTH -> isEvenCell ? even_NORTH : odd_NORTH;
                case SOUTH -> isEvenCell ? even_SOUTH : odd_SOUTH;
                case EAST -> isEvenCell ? even_EAST : odd_EAST;
                case WEST -> isEvenCell ? even_WEST : odd_WEST;
                case UP -> isEvenCell ? even_UP : odd_UP;
                case DOWN -> isEvenCell ? even_DOWN : odd_DOWN;
            };

            // The offset takes the same sign as the spin. Example: speed 0, FACING NORTH (back
            // SOUTH, sign +1) gives 22.5 on an even cell and 22.5 - 22.5 = 0 on an odd cell.
            finalAngle = (finalAngle + gridOffset * angleDirection) % 360;
            ms.mulPose(Axis.ZP.rotationDegrees(finalAngle));
        }

        // The centring is undone only after every rotation, so each rotation pivots on the block
        // centre and the model is drawn in block-local 0 to 1 space.
        ms.translate(-0.5, -0.5, -0.5);

        ModelResourceLocation mrl = new ModelResourceLocation(AllPartialModels.SHAFT_HALF.modelLocation(), "standalone");
        BakedModel bakedModel = Minecraft.getInstance().getModelManager().getModel(mrl);
        // Light is sampled at the block behind the port, not at the port's own position.
        int packedLight = LevelRenderer.getLightColor(be.getLevel(), be.getBlockPos().relative(backDirection));
        VertexConsumer vertexConsumer = buffer.getBuffer(RenderType.entityCutoutNoCull(TextureAtlas.LOCATION_BLOCKS));
        BlockState shaftState = BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath("create", "shaft")).defaultBlockState();

        // The property is matched by name: without a type property the default shaft state is
        // kept, and setValueHelper leaves the state unchanged if "half" does not parse.
        for (Property<?> prop : shaftState.getProperties()) {
            if (prop.getName().equals("type")) {
                shaftState = setValueHelper(shaftState, prop, "half");
                break;
            }
        }

        // Colour multipliers of 1 leave the model untinted; ms.last() applies the whole pose built
        // above.
        Minecraft.getInstance().getBlockRenderer().getModelRenderer().renderModel(ms.last(), vertexConsumer, shaftState, bakedModel, 1, 1, 1, packedLight, overlay);
        ms.popPose();
    }

    /**
     * Lets a wildcard Property be set from a string. It parses the string with getValue and
     * returns the state unchanged when the string is not a valid value.
     */
    private static <T extends Comparable<T>> BlockState setValueHelper(BlockState state, Property<?> property, String value) {
        Optional<T> optional = ((Property<T>) property).getValue(value);
        if (optional.isPresent()) {
            return state.setValue((Property<T>) property, optional.get());
        }
        return state;
    }
}
