// Stand-in for Minecraft's RenderType: only the kind of pass and its texture, so texture choices can be seen.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
	public static RenderType entitySolid(ResourceLocation texture) {
		return new RenderType("entity_solid", texture);
	}

	public static RenderType entityCutoutNoCull(ResourceLocation texture) {
		return new RenderType("entity_cutout_no_cull", texture);
	}

	public static RenderType entityTranslucent(ResourceLocation texture) {
		return new RenderType("entity_translucent", texture);
	}

	public static RenderType eyes(ResourceLocation texture) {
		return new RenderType("eyes", texture);
	}

	/**
	 * Offsets u and v are dropped, unlike Minecraft's, which scrolls the texture.
	 */
	public static RenderType energySwirl(ResourceLocation texture, float u, float v) {
		return new RenderType("energy_swirl", texture);
	}
}
