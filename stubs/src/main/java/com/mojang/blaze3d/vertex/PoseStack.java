// Stand-in for blaze3d's PoseStack: takes the transforms the renderers ask for; nothing is drawn, so none is kept.
package com.mojang.blaze3d.vertex;

import org.joml.Quaternionf;

public class PoseStack {
	/**
	 * Empty, unlike blaze3d's, which transforms the top pose.
	 */
	public void translate(double x, double y, double z) {
	}

	public void scale(float x, float y, float z) {
	}

	public void mulPose(Quaternionf quaternion) {
	}

	public void pushPose() {
	}

	public void popPose() {
	}
}
