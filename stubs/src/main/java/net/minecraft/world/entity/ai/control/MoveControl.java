// Stand-in for Minecraft's MoveControl: stores what the mob was told.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class MoveControl {
	protected final Mob mob;
	protected float strafeForwards;
	protected float strafeRight;

	public MoveControl(Mob mob) {
		this.mob = mob;
	}

	public void strafe(float forward, float strafe) {
		this.strafeForwards = forward;
		this.strafeRight = strafe;
	}

	public void tick() {
	}
}
