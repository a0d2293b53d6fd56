// Stand-in for Minecraft's MoveControl: strafing changes nothing here.
package net.minecraft.world.entity.ai.control;

public class MoveControl {
	public void strafe(float forward, float strafe) {
	}
}
