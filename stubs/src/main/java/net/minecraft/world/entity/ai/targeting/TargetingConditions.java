// Stand-in for Minecraft's TargetingConditions: range, selector, combat checks (line of sight always clear).
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import org.jetbrains.annotations.Nullable;

public class TargetingConditions {
	private final boolean isCombat;
	private double range = -1.0;
	private boolean checkLineOfSight = true;
	@Nullable
	private Predicate<LivingEntity> selector;

	private TargetingConditions(boolean isCombat) {
		this.isCombat = isCombat;
	}

	public static TargetingConditions forCombat() {
		return new TargetingConditions(true);
	}

	public static TargetingConditions forNonCombat() {
		return new TargetingConditions(false);
	}

	public TargetingConditions copy() {
		TargetingConditions copy = new TargetingConditions(isCombat);
		copy.range = range;
		copy.checkLineOfSight = checkLineOfSight;
		copy.selector = selector;
		return copy;
	}

	public TargetingConditions range(double range) {
		this.range = range;
		return this;
	}

	public TargetingConditions ignoreLineOfSight() {
		this.checkLineOfSight = false;
		return this;
	}

	/**
	 * A no-op in this stub, which never shrinks range for invisible targets anyway; Minecraft's
	 * version turns that shrinking off.
	 */
	public TargetingConditions ignoreInvisibilityTesting() {
		return this;
	}

	public TargetingConditions selector(@Nullable Predicate<LivingEntity> selector) {
		this.selector = selector;
		return this;
	}

	public boolean test(@Nullable LivingEntity source, LivingEntity target) {
		if (source == target || !target.canBeSeenByAnyone()) {
			return false;
		}
		if (selector != null && !selector.test(target)) {
			return false;
		}
		if (source == null) {
			return !isCombat || target.canBeSeenAsEnemy();
		}
		if (isCombat && (!source.canAttack(target) || source.isAlliedTo(target))) {
			return false;
		}
		if (range > 0.0) {
			if (source.distanceToSqr(target.getX(), target.getY(), target.getZ()) > range * range) {
				return false;
			}
		}
		return !checkLineOfSight || source.hasLineOfSight(target);
	}
}
