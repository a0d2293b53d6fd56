// Stand-in for blaze3d's PoseStack: a real stack of JOML matrices; nothing is drawn with it.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
	private final Deque<Matrix4f> poseStack = new ArrayDeque<>(java.util.List.of(new Matrix4f()));

	public void translate(double x, double y, double z) {
		this.poseStack.getLast().translate((float) x, (float) y, (float) z);
	}

	public void scale(float x, float y, float z) {
		this.poseStack.getLast().scale(x, y, z);
	}

	public void mulPose(Quaternionf quaternion) {
		this.poseStack.getLast().rotate(quaternion);
	}

	public void pushPose() {
		this.poseStack.addLast(new Matrix4f(this.poseStack.getLast()));
	}

	public void popPose() {
		this.poseStack.removeLast();
	}
}
