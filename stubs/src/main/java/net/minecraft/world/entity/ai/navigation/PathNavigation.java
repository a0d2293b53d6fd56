// Stand-in for Minecraft's PathNavigation: no path finding; the mob walks straight at its goal each tick.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

public class PathNavigation {
	protected final Mob mob;
	protected final Level level;
	@Nullable
	private Vec3 goal;
	private double speedModifier;

	public PathNavigation(Mob mob, Level level) {
		this.mob = mob;
		this.level = level;
	}

	public boolean moveTo(double x, double y, double z, double speed) {
		this.goal = new Vec3(x, y, z);
		this.speedModifier = speed;
		// Always true here; the game returns false when no path is found.
		return true;
	}

	public boolean moveTo(Entity entity, double speed) {
		return moveTo(entity.getX(), entity.getY(), entity.getZ(), speed);
	}

	public boolean isDone() {
		return goal == null;
	}

	public void stop() {
		this.goal = null;
	}

	/** Steps the mob toward the goal by its movement speed times the speed modifier. */
	public void tick() {
		if (goal == null) {
			return;
		}
		Vec3 to = goal.subtract(mob.position());
		double dist = to.length();
		double step = mob.getAttributeValue(Attributes.MOVEMENT_SPEED) * speedModifier;
		if (dist <= step || dist < 0.5) {
			mob.setPos(goal);
			goal = null;
		} else {
			mob.setPos(mob.position().add(to.scale(step / dist)));
		}
	}
}
