// Stand-in for Minecraft's VertexConsumer: where a model's vertices would go; nothing is drawn here.
package com.mojang.blaze3d.vertex;

/**
 * Declares no methods, unlike Minecraft's.
 */
public interface VertexConsumer {
}
