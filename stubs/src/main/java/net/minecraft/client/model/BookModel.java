// Stand-in for Minecraft's BookModel: the enchanting-table book; pages not modelled, nothing drawn.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;

public class BookModel extends Model {
	/**
	 * Ignores root and has no parts, unlike Minecraft's, which takes its pages from it.
	 */
	public BookModel(ModelPart root) {
		super(RenderType::entitySolid);
	}

	public void setupAnim(float time, float rightPageFlipAmount, float leftPageFlipAmount, float bookOpenAmount) {
	}
}
