// Stand-in for Goety's RaiderServant: only what this mod calls.
package com.Polarice3.Goety.common.entities.ally.illager.raider;

import com.Polarice3.Goety.common.entities.ally.Summoned;
import com.Polarice3.Goety.common.entities.neutral.Owned;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class RaiderServant extends Summoned {
	@Nullable
	private BlockPos idol;

	public RaiderServant(EntityType<? extends Owned> type, Level level) {
		super(type, level);
	}

	public boolean isCelebrating() {
		return false;
	}

	@Nullable
	public BlockPos getIdol() {
		return this.idol;
	}

	public void setIdol(@Nullable BlockPos idol) {
		this.idol = idol;
	}

	public boolean validLootToStore(ItemStack itemStack) {
		return !itemStack.isEmpty();
	}

	/** Walks now and then to a random spot within 10 blocks while it has no target. */
	public static class RaiderWanderGoal<T extends RaiderServant> extends Goal {
		private final T mob;
		private final double speed;

		public RaiderWanderGoal(T mob, double speed) {
			this.mob = mob;
			this.speed = speed;
			this.setFlags(EnumSet.of(Goal.Flag.MOVE));
		}

		@Override
		public boolean canUse() {
			return this.mob.getTarget() == null && this.mob.getRandom().nextInt(120) == 0;
		}

		@Override
		public void start() {
			this.mob.getNavigation().moveTo(this.mob.getX() + this.mob.getRandom().nextInt(21) - 10, this.mob.getY(),
					this.mob.getZ() + this.mob.getRandom().nextInt(21) - 10, this.speed);
		}
	}
}
