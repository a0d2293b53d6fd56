// Stand-in for Minecraft's MultiBufferSource: hands out a buffer per render type (a test may record the types asked for).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

@FunctionalInterface
public interface MultiBufferSource {
	VertexConsumer getBuffer(RenderType renderType);
}
