// Stand-in for Minecraft's SkullModel: a mob head; not modelled, nothing drawn.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;

public class SkullModel extends Model {
	public SkullModel(ModelPart root) {
		super(RenderType::entityTranslucent);
	}

	public void setupAnim(float mouthAnimation, float yRot, float xRot) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
	}
}
