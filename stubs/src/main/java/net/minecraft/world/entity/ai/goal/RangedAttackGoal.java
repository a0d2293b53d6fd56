// Stand-in for Minecraft's RangedAttackGoal: closes to attack range and calls performRangedAttack once per interval.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class RangedAttackGoal extends Goal {
	private final Mob mob;
	private final RangedAttackMob rangedAttackMob;
	private final double speedModifier;
	private final int attackInterval;
	private final float attackRadius;
	private int attackTime = -1;

	public RangedAttackGoal(RangedAttackMob rangedAttackMob, double speedModifier, int attackInterval, float attackRadius) {
		if (!(rangedAttackMob instanceof Mob mob)) {
			throw new IllegalArgumentException("ArrowAttackGoal requires Mob implements RangedAttackMob");
		}
		this.mob = mob;
		this.rangedAttackMob = rangedAttackMob;
		this.speedModifier = speedModifier;
		this.attackInterval = attackInterval;
		this.attackRadius = attackRadius;
		setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	@Override
	public boolean canUse() {
		LivingEntity target = mob.getTarget();
		return target != null && target.isAlive();
	}

	@Override
	public void stop() {
		attackTime = -1;
	}

	@Override
	public void tick() {
		LivingEntity target = mob.getTarget();
		double dist = Math.sqrt(mob.distanceToSqr(target.getX(), target.getY(), target.getZ()));
		if (dist <= attackRadius) {
			mob.getNavigation().stop();
		} else {
			mob.getNavigation().moveTo(target, speedModifier);
		}
		mob.getLookControl().setLookAt(target, 30.0F, 30.0F);
		// Fires even without line of sight and always waits the fixed interval; the real goal
		// skips unseen shots and scales the wait by distance.
		if (--attackTime == 0) {
			rangedAttackMob.performRangedAttack(target, Mth.clamp((float) (dist / attackRadius), 0.1F, 1.0F));
			attackTime = attackInterval;
		} else if (attackTime < 0) {
			attackTime = attackInterval;
		}
	}
}
