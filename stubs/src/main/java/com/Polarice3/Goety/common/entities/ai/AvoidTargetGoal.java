// Stand-in for Goety's AvoidTargetGoal: backs away from its own target when it comes too close.
package com.Polarice3.Goety.common.entities.ai;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class AvoidTargetGoal<T extends LivingEntity> extends Goal {
	private final PathfinderMob mob;
	private final Class<T> avoidClass;
	private final float distance;
	private final double walkSpeed;
	private final double sprintSpeed;

	public AvoidTargetGoal(PathfinderMob mob, Class<T> avoidClass, float distance, double walkSpeed, double sprintSpeed) {
		this.mob = mob;
		this.avoidClass = avoidClass;
		this.distance = distance;
		this.walkSpeed = walkSpeed;
		this.sprintSpeed = sprintSpeed;
		this.setFlags(EnumSet.of(Goal.Flag.MOVE));
	}

	@Override
	public boolean canUse() {
		LivingEntity target = this.mob.getTarget();
		return target != null && this.avoidClass.isInstance(target) && this.mob.distanceTo(target) < this.distance;
	}

	@Override
	public void start() {
		LivingEntity target = this.mob.getTarget();
		Vec3 away = this.mob.position().subtract(target.position()).normalize().scale(this.distance);
		double speed = this.mob.distanceTo(target) < this.distance / 2.0F ? this.sprintSpeed : this.walkSpeed;
		this.mob.getNavigation().moveTo(this.mob.getX() + away.x, this.mob.getY(), this.mob.getZ() + away.z, speed);
	}
}
