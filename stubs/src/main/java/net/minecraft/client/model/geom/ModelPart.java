// Stand-in for Minecraft's ModelPart: a baked tree of named parts with rotation and visibility; draws nothing.
package net.minecraft.client.model.geom;

import java.util.Map;
import java.util.Objects;

public final class ModelPart {
	public float xRot, yRot;
	public boolean visible = true;
	private final Map<String, ModelPart> children;

	public ModelPart(Map<String, ModelPart> children) {
		this.children = children;
	}

	public ModelPart getChild(String name) {
		// A missing child throws NullPointerException here; Minecraft's throws
		// NoSuchElementException.
		return Objects.requireNonNull(this.children.get(name), name);
	}
}
