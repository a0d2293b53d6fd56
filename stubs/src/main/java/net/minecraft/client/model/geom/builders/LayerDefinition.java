// Stand-in for Minecraft's LayerDefinition: a mesh and its texture size; bakeRoot builds a fresh ModelPart tree.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public record LayerDefinition(MeshDefinition mesh, int texWidth, int texHeight) {
	public static LayerDefinition create(MeshDefinition mesh, int texWidth, int texHeight) {
		return new LayerDefinition(mesh, texWidth, texHeight);
	}

	/**
	 * Texture size goes unused here, unlike Minecraft's bake.
	 */
	public ModelPart bakeRoot() {
		return this.mesh.getRoot().bake();
	}
}
