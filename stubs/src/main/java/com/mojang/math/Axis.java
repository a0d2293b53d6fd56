// Stand-in for Mojang's Axis: rotations about the axes this mod turns around, as JOML quaternions.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
	Axis YP = angle -> new Quaternionf().rotationY(angle);
	Axis ZN = angle -> new Quaternionf().rotationZ(-angle);

	Quaternionf rotation(float radians);

	default Quaternionf rotationDegrees(float degrees) {
		return this.rotation(degrees * ((float) Math.PI / 180F));
	}
}
