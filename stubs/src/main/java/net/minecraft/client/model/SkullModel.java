// Stand-in for Minecraft's SkullModel: a mob head; not modelled, nothing drawn.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;

public class SkullModel extends Model {
	public SkullModel(ModelPart root) {
		super(RenderType::entityTranslucent);
	}

	/**
	 * Empty, unlike Minecraft's, which turns the head and jaw.
	 */
	public void setupAnim(float mouthAnimation, float yRot, float xRot) {
	}
}
