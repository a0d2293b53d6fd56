// Stand-in for Mojang's Axis: the axes this mod turns about; nothing is drawn, so the rotations stay plain.
package com.mojang.math;

import org.joml.Quaternionf;

public interface Axis {
	/**
	 * Both give an identity rotation whatever the degrees, unlike Mojang's, which rotate about
	 * their axis.
	 */
	Axis YP = degrees -> new Quaternionf(), ZN = YP;

	Quaternionf rotationDegrees(float degrees);
}
