// Stand-in for Minecraft's ModelBlockRenderer: records what it is asked to draw.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.level.block.state.BlockState;

import org.joml.Matrix4f;

public class ModelBlockRenderer {
    public final List<Drawn> drawn = new ArrayList<>();

    public void renderModel(PoseStack.Pose pose, VertexConsumer consumer, BlockState state, BakedModel model,
                            float red, float green, float blue, int light, int overlay) {
        // Writes no quads, unlike the game; consumer, state, colours and overlay are ignored.
        drawn.add(new Drawn(model, new Matrix4f(pose.pose()), light));
    }

    public record Drawn(BakedModel model, Matrix4f pose, int light) {
    }
}
