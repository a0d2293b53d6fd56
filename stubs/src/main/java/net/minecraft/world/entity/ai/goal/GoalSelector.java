// Stand-in for Minecraft's GoalSelector: each tick stops goals that can't continue, starts usable ones (flags locked by priority) and ticks the running ones.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GoalSelector {
	private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);
	private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();

	public void addGoal(int priority, Goal goal) {
		availableGoals.add(new WrappedGoal(priority, goal));
	}

	public void tick() {
		List<WrappedGoal> goals = new ArrayList<>(availableGoals);
		// Goals run in priority order here; the real selector walks them in the order added, and
		// it also stops or skips goals whose flags are disabled.
		goals.sort((a, b) -> Integer.compare(a.getPriority(), b.getPriority()));
		for (WrappedGoal wrapped : goals) {
			if (wrapped.isRunning() && !wrapped.canContinueToUse()) {
				wrapped.stop();
			}
		}
		lockedFlags.values().removeIf(w -> !w.isRunning());
		for (WrappedGoal wrapped : goals) {
			if (!wrapped.isRunning() && canReplaceAll(wrapped) && wrapped.canUse()) {
				for (Goal.Flag flag : wrapped.getFlags()) {
					WrappedGoal old = lockedFlags.get(flag);
					if (old != null) {
						old.stop();
					}
					lockedFlags.put(flag, wrapped);
				}
				wrapped.start();
			}
		}
		for (WrappedGoal wrapped : goals) {
			if (wrapped.isRunning()) {
				wrapped.tick();
			}
		}
	}

	private boolean canReplaceAll(WrappedGoal goal) {
		for (Goal.Flag flag : goal.getFlags()) {
			WrappedGoal locked = lockedFlags.get(flag);
			if (locked != null && !locked.canBeReplacedBy(goal)) {
				return false;
			}
		}
		return true;
	}
}
