// Stand-in for Minecraft's TargetGoal: keeps the mob's target while it stays valid and in follow range.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import org.jetbrains.annotations.Nullable;

public abstract class TargetGoal extends Goal {
	protected final Mob mob;
	@Nullable
	protected LivingEntity targetMob;

	/**
	 * mustSee is ignored in this stub; in Minecraft the goal drops a target it has not seen for a
	 * while.
	 */
	public TargetGoal(Mob mob, boolean mustSee) {
		this.mob = mob;
	}

	@Override
	public boolean canContinueToUse() {
		LivingEntity target = mob.getTarget();
		if (target == null) {
			target = targetMob;
		}
		if (target == null || !mob.canAttack(target) || mob.isAlliedTo(target)) {
			return false;
		}
		double range = getFollowDistance();
		if (mob.distanceToSqr(target) > range * range) {
			return false;
		}
		mob.setTarget(target);
		return true;
	}

	protected double getFollowDistance() {
		return mob.getAttributeValue(Attributes.FOLLOW_RANGE);
	}

	@Override
	public void start() {
		mob.setTarget(targetMob);
	}

	@Override
	public void stop() {
		mob.setTarget(null);
		targetMob = null;
	}
}
