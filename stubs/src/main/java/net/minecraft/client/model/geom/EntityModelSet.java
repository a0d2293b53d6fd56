// Stand-in for Minecraft's EntityModelSet: bakes a layer's ModelPart tree from its definition (the start hands them in).
package net.minecraft.client.model.geom;

import java.util.Map;
import java.util.Objects;

import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
	private final Map<ModelLayerLocation, LayerDefinition> roots;

	public EntityModelSet(Map<ModelLayerLocation, LayerDefinition> roots) {
		this.roots = roots;
	}

	public ModelPart bakeLayer(ModelLayerLocation location) {
		// A missing layer throws NullPointerException here, unlike Minecraft's
		// IllegalArgumentException.
		return Objects.requireNonNull(this.roots.get(location), "No model for layer " + location).bakeRoot();
	}
}
