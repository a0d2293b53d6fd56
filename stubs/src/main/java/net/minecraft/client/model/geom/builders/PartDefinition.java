// Stand-in for Minecraft's PartDefinition: a named tree of parts, baked into ModelParts (cubes and poses are not kept).
package net.minecraft.client.model.geom.builders;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
	private final Map<String, PartDefinition> children = new HashMap<>();

	/**
	 * Cubes and pose are dropped, unlike Minecraft's, which bakes them into the part.
	 */
	public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose partPose) {
		PartDefinition child = new PartDefinition();
		this.children.put(name, child);
		return child;
	}

	public PartDefinition getChild(String name) {
		return this.children.get(name);
	}

	public ModelPart bake() {
		Map<String, ModelPart> parts = new HashMap<>();
		this.children.forEach((name, child) -> parts.put(name, child.bake()));
		return new ModelPart(parts);
	}
}
