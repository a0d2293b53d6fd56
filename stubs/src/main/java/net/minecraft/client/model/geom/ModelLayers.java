// Stand-in for Minecraft's ModelLayers: only the vanilla layers this mod bakes.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
	public static final ModelLayerLocation BOOK = register("book", "main");
	public static final ModelLayerLocation EVOKER_FANGS = register("evoker_fangs", "main");
	public static final ModelLayerLocation SKELETON = register("skeleton", "main");
	public static final ModelLayerLocation SKELETON_INNER_ARMOR = register("skeleton", "inner_armor");
	public static final ModelLayerLocation SKELETON_OUTER_ARMOR = register("skeleton", "outer_armor");
	public static final ModelLayerLocation WITHER_SKULL = register("wither_skull", "main");

	/**
	 * Vanilla also adds each key to its all-models set; this stub does not.
	 */
	private static ModelLayerLocation register(String path, String layer) {
		return new ModelLayerLocation(ResourceLocation.withDefaultNamespace(path), layer);
	}
}
