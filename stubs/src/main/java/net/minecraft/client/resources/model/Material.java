// Stand-in for Minecraft's Material: a sprite in an atlas; its buffer is the atlas's render type.
package net.minecraft.client.resources.model;

import java.util.function.Function;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class Material {
	private final ResourceLocation atlasLocation;

	public Material(ResourceLocation atlasLocation, ResourceLocation texture) {
		this.atlasLocation = atlasLocation;
	}

	/**
	 * Minecraft wraps this buffer in the sprite's UV mapping; here texture coordinates pass
	 * through unchanged.
	 */
	public VertexConsumer buffer(MultiBufferSource buffer, Function<ResourceLocation, RenderType> renderTypeGetter) {
		return buffer.getBuffer(renderTypeGetter.apply(this.atlasLocation));
	}
}
