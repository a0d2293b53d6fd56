// Stand-in for Minecraft's RangedBowAttackGoal: holding a bow, closes in, draws 20 ticks, shoots at full power, waits the interval.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.item.BowItem;

public class RangedBowAttackGoal<T extends Mob & RangedAttackMob> extends Goal {
	private final T mob;
	private final double speedModifier;
	private final int attackIntervalMin;
	private final float attackRadiusSqr;
	private int attackTime = -1;
	private int drawTime;

	public RangedBowAttackGoal(T mob, double speedModifier, int attackIntervalMin, float attackRadius) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		this.attackIntervalMin = attackIntervalMin;
		this.attackRadiusSqr = attackRadius * attackRadius;
		setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	@Override
	public boolean canUse() {
		return mob.getTarget() != null && isHoldingBow();
	}

	protected boolean isHoldingBow() {
		return mob.isHolding(stack -> stack.getItem() instanceof BowItem);
	}

	@Override
	public boolean canContinueToUse() {
		return (canUse() || !mob.getNavigation().isDone()) && isHoldingBow();
	}

	@Override
	public void start() {
		mob.setAggressive(true);
	}

	@Override
	public void stop() {
		mob.setAggressive(false);
		attackTime = -1;
		drawTime = 0;
	}

	@Override
	public void tick() {
		LivingEntity target = mob.getTarget();
		if (target == null) {
			return;
		}
		double distSqr = mob.distanceToSqr(target.getX(), target.getY(), target.getZ());
		boolean seen = mob.hasLineOfSight(target);
		if (distSqr > attackRadiusSqr || !seen) {
			mob.getNavigation().moveTo(target, speedModifier);
		} else {
			mob.getNavigation().stop();
		}
		mob.getLookControl().setLookAt(target, 30.0F, 30.0F);
		if (--attackTime > 0 || !seen) {
			return;
		}
		// Counts the draw itself and always shoots at power 1; the real goal uses the bow item,
		// strafes and takes power from draw time.
		if (++drawTime >= 20) {
			drawTime = 0;
			mob.performRangedAttack(target, 1.0F);
			attackTime = attackIntervalMin;
		}
	}
}
