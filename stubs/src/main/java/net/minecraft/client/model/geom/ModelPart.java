// Stand-in for Minecraft's ModelPart: a baked tree of named parts with pose and visibility; draws nothing.
package net.minecraft.client.model.geom;

import java.util.Map;
import java.util.Objects;

import org.joml.Quaternionf;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public final class ModelPart {
	public float x, y, z, xRot, yRot, zRot;
	public boolean visible = true;
	private final Map<String, ModelPart> children;

	public ModelPart(Map<String, ModelPart> children, PartPose pose) {
		this.children = children;
		this.x = pose.x();
		this.y = pose.y();
		this.z = pose.z();
		this.xRot = pose.xRot();
		this.yRot = pose.yRot();
		this.zRot = pose.zRot();
	}

	public ModelPart getChild(String name) {
		return Objects.requireNonNull(this.children.get(name), name);
	}

	public void translateAndRotate(PoseStack poseStack) {
		poseStack.translate(this.x / 16.0F, this.y / 16.0F, this.z / 16.0F);
		poseStack.mulPose(new Quaternionf().rotationZYX(this.zRot, this.yRot, this.xRot));
	}

	public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
	}
}
