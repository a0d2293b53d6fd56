// Stand-in for Minecraft's VoxelShape: a full block or empty.
package net.minecraft.world.phys.shapes;

import net.minecraft.core.Direction;

public final class VoxelShape {
	private static final VoxelShape EMPTY = new VoxelShape(), BLOCK = new VoxelShape();

	public static VoxelShape empty() {
		return EMPTY;
	}

	public static VoxelShape block() {
		return BLOCK;
	}

	public boolean isEmpty() {
		return this == EMPTY;
	}

	/**
	 * The axis is ignored; this gives Minecraft's result for a full or empty shape.
	 */
	public double max(Direction.Axis axis) {
		return isEmpty() ? Double.NEGATIVE_INFINITY : 1.0;
	}
}
