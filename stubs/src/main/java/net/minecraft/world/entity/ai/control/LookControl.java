// Stand-in for Minecraft's LookControl: stores where the mob was told to look.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
	protected final Mob mob;
	protected double wantedX;
	protected double wantedY;
	protected double wantedZ;
	protected boolean lookAtCooldown;

	public LookControl(Mob mob) {
		this.mob = mob;
	}

	public void setLookAt(Entity entity) {
		setLookAt(entity.getX(), entity.getEyeY(), entity.getZ());
	}

	public void setLookAt(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
		setLookAt(entity);
	}

	public void setLookAt(double x, double y, double z) {
		this.wantedX = x;
		this.wantedY = y;
		this.wantedZ = z;
		this.lookAtCooldown = true;
	}

	public void tick() {
	}
}
