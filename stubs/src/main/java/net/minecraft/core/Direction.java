// Stand-in for Minecraft's Direction: only what this mod calls.
package net.minecraft.core;

public enum Direction {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

	private final int x, y, z;

	Direction(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getStepX() {
		return x;
	}

	public int getStepY() {
		return y;
	}

	public int getStepZ() {
		return z;
	}

	/**
	 * A zero vector gives DOWN here, since any dot beats negative infinity; Minecraft gives NORTH.
	 */
	public static Direction getNearest(double x, double y, double z) {
		Direction best = NORTH;
		double max = Double.NEGATIVE_INFINITY;
		for (Direction d : values()) {
			double dot = x * d.x + y * d.y + z * d.z;
			if (dot > max) {
				max = dot;
				best = d;
			}
		}
		return best;
	}

	public enum Axis {
		X, Y, Z
	}
}
