// Stand-in for Minecraft's NearestAttackableTargetGoal: picks the nearest matching entity within follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.phys.AABB;
import org.jetbrains.annotations.Nullable;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
	protected final Class<T> targetType;
	protected final int randomInterval;
	protected TargetingConditions targetConditions;

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, Predicate<LivingEntity> selector) {
		this(mob, targetType, 10, mustSee, false, selector);
	}

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, @Nullable Predicate<LivingEntity> selector) {
		super(mob, mustSee);
		this.targetType = targetType;
		this.randomInterval = reducedTickDelay(randomInterval);
		setFlags(EnumSet.of(Flag.TARGET));
		this.targetConditions = TargetingConditions.forCombat().range(getFollowDistance()).selector(selector);
	}

	@Override
	public boolean canUse() {
		if (randomInterval > 0 && mob.getRandom().nextInt(randomInterval) != 0) {
			return false;
		}
		findTarget();
		return targetMob != null;
	}

	protected AABB getTargetSearchArea(double distance) {
		return mob.getBoundingBox().inflate(distance, 4.0, distance);
	}

	protected void findTarget() {
		TargetingConditions conditions = targetConditions.copy().range(getFollowDistance());
		// Ranks by distance to the mob's feet; the real goal measures from its eye height.
		targetMob = mob.level().getEntitiesOfClass(targetType, getTargetSearchArea(getFollowDistance()), e -> conditions.test(mob, e))
				.stream().min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
	}
}
