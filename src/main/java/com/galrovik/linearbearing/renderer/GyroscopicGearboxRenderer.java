/*
 * Draws a gyroscopic gearbox block entity as a cog model plus a shaft model, both spun together
 * about the block's facing axis. render orients the pose from the FACING property and computes an
 * angle from the animation clock and the block's speed. It then adds a fixed 22.5° offset and a
 * checkerboard offset, and draws both models lit by the world light at the block. The pose push
 * and pop at either end leave the caller's matrix unchanged. setValueHelper parses a string into a
 * property value and applies it to a state.
 */
package com.galrovik.linearbearing.renderer;

import com.galrovik.linearbearing.blockentity.GyroscopicGearboxBlockEntity;
import com.galrovik.linearbearing.blocks.GyroscopicGearboxBlock;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.simibubi.create.AllPartialModels;

import dev.simulated_team.simulated.index.SimPartialModels;

import java.util.Optional;

import net.createmod.catnip.animation.AnimationTickHolder;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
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

public class GyroscopicGearboxRenderer implements BlockEntityRenderer<GyroscopicGearboxBlockEntity> {

    public GyroscopicGearboxRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void render(GyroscopicGearboxBlockEntity be, float partialTicks, PoseStack ms, net.minecraft.client.renderer.MultiBufferSource buffer, int light, int overlay) {
        BlockState state = be.getBlockState();
        // Bails out without a level or a FACING property, since getValue would throw on a state
        // lacking it.
        if (be.getLevel() == null || !state.hasProperty(GyroscopicGearboxBlock.FACING)) return;

        ms.pushPose();


        // Rotations below pivot on the block centre; the translate before drawing undoes this
        // shift.
        ms.translate(0.5, 0.5, 0.5);


        Direction facing = state.getValue(GyroscopicGearboxBlock.FACING);
        Direction backDirection = facing.getOpposite();
        Direction.Axis axis = facing.getAxis();
        BlockPos pos = be.getBlockPos();


        // Turns the pose so the model's local Y axis lies along the facing axis, letting the later
        // Y rotation spin the parts around it.
        ms.mulPose(backDirection.getRotation());

        if (be.getLevel() != null) {

            float speed = be.getSpeed();
            float angle;

            if (speed != 0) {
                float time = AnimationTickHolder.getRenderTime(be.getLevel());

                // Turns 0.3° per tick per unit of speed; for example, speed 32 at time 100 gives
                // 960, which wraps to 240°.
                angle = time * speed * 3f / 10 % 360;
            } else {

                angle = 0;
            }

            float baseOffset = 22.5f;


            // Spin direction follows the sign of the back direction; the Y axis is inverted here
            // and negated again before rotating.
            boolean clockwise = backDirection.getAxisDirection() == Direction.AxisDirection.NEGATIVE;



            if (axis == Direction.Axis.Y) {
                clockwise = !clockwise;
            }


            float directionMultiplier = clockwise ? -1 : 1;
            // For example, 240° turning clockwise gives (240 + 22.5) * -1 = -262.5; Java's % keeps
            // the sign, so negative angles are expected.
            angle = (angle + baseOffset) * directionMultiplier % 360;


            float gridOffset = 0;


            float even_NORTH = 0;
            float odd_NORTH  = -22.5f;

            float even_SOUTH = 0;
            float odd_SOUTH  = -22.5f;

            float even_EAST = 0;
            float odd_EAST  = -22.5f;

            float even_WEST = 0;
            float odd_WEST  = -22.5f;

            float even_UP = 0;
            float odd_UP  = -22.5f;

            float even_DOWN = 0;
            float odd_DOWN  = -22.5f;




            // Checkerboard parity of the block in the plane perpendicular to the axis
            int coordinateSum = 0;
            // Sums only the two coordinates perpendicular to the spin axis, so blocks in a line
            // along the axis share one parity.
            switch (axis) {
                case X -> coordinateSum = pos.getY() + pos.getZ();
                case Y -> coordinateSum = pos.getX() + pos.getZ();
                case Z -> coordinateSum = pos.getX() + pos.getY();
            }


            // Math.abs is needed because Java gives -1 for an odd negative sum, e.g. -3 % 2; with
            // abs, -3 counts as odd.
            boolean isEven = Math.abs(coordinateSum) % 2 == 0;


            // Every facing uses 0 on even cells and -22.5° on odd cells, so adjacent gearboxes sit
            // 22.5° apart.
            switch (facing) {
                case NORTH -> gridOffset = isEven ? even_NORTH : odd_NORTH;
                case SOUTH -> gridOffset = isEven ? even_SOUTH : odd_SOUTH;
                case EAST -> gridOffset = isEven ? even_EAST : odd_EAST;
                case WEST -> gridOffset = isEven ? even_WEST : odd_WEST;
                case UP -> gridOffset = isEven ? even_UP : odd_UP;
                case DOWN -> gridOffset = isEven ? even_DOWN : odd_DOWN;
            }


            // The grid offset follows the spin direction so it shifts the same way as the base
            // offset.
            gridOffset *= directionMultiplier;


            angle = (angle + gridOffset) % 360;


            if (axis == Direction.Axis.Y) {
                angle = -angle;
            }


            ms.mulPose(Axis.YP.rotationDegrees(angle));
        }


        ms.translate(-0.5, -0.5, -0.5);

        // Light comes from the world at the block position rather than the light argument; both
        // models share this buffer.
        VertexConsumer vertexConsumer = buffer.getBuffer(RenderType.entityCutoutNoCull(TextureAtlas.LOCATION_BLOCKS));
        int packedLight = LevelRenderer.getLightColor(be.getLevel(), be.getBlockPos());

        //Render analog cogwheel
        BlockState shaftState = BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath("create", "shaft")).defaultBlockState();
        // The cog is fetched as the standalone variant of its partial model; the shaft block state
        // only serves as the state passed to renderModel.
        ModelResourceLocation gearMrl = new ModelResourceLocation(SimPartialModels.ANALOG_TRANSMISSION_COG.modelLocation(), "standalone");
        BakedModel gearModel = Minecraft.getInstance().getModelManager().getModel(gearMrl);


        Minecraft.getInstance().getBlockRenderer().getModelRenderer().renderModel(
                ms.last(),
                vertexConsumer,
                shaftState,
                gearModel,
                1.0f,
                1.0f,
                1.0f,
                packedLight,
                overlay
        );


        // Drawn with the same rotated pose, so the shaft turns in step with the cog.
        BakedModel shaftModel = AllPartialModels.SHAFT.get();


        Minecraft.getInstance().getBlockRenderer().getModelRenderer().renderModel(
                ms.last(),
                vertexConsumer,
                shaftState,
                shaftModel,
                1.0f,
                1.0f,
                1.0f,
                packedLight,
                overlay
        );


        // Matches the push at the start of render.
        ms.popPose();
    }

    /**
     * Parses value with the property's own parser and returns the state unchanged if it fails; the
     * casts are unchecked, so T must match the property's value type.
     */
    private static <T extends Comparable<T>> BlockState setValueHelper(BlockState state, Property<?> property, String value) {
        Optional<T> optional = (Optional<T>) property.getValue(value);
        if (optional.isPresent()) {
            return state.setValue((Property<T>) property, optional.get());
        }
        return state;
    }
}
