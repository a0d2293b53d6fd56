// Stand-in for Minecraft's Mth: only what this mod calls.
package net.minecraft.util;

public final class Mth {
	public static final float PI = (float) Math.PI;
	public static final float DEG_TO_RAD = (float) Math.PI / 180.0F;
	public static final float RAD_TO_DEG = 180.0F / (float) Math.PI;

	/**
	 * Exact Math.sin here, unlike Minecraft, whose Mth.sin reads a lookup table.
	 */
	public static float sin(float v) {
		return (float) Math.sin(v);
	}

	public static float cos(float v) {
		return (float) Math.cos(v);
	}

	public static int floor(double v) {
		return (int) Math.floor(v);
	}

	public static int ceil(double v) {
		return (int) Math.ceil(v);
	}

	public static double atan2(double y, double x) {
		return Math.atan2(y, x);
	}

	public static float clamp(float v, float min, float max) {
		return Math.min(Math.max(v, min), max);
	}

	public static double clamp(double v, double min, double max) {
		return Math.min(Math.max(v, min), max);
	}
}
