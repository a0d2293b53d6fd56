// Stand-in for Minecraft's LookControl: looking changes nothing here.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

public class LookControl {
	public void setLookAt(Entity entity) {
	}

	public void setLookAt(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
	}
}
