// Stand-in for Minecraft's ServerLevel: an empty flat world of air that ticks its entities.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.UUID;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
	public ServerLevel() {
		super(false);
	}

	public Entity getEntity(UUID uuid) {
		for (Entity e : entities)
			if (uuid.equals(e.getUUID()))
				return e;
		return null;
	}

	public void addFreshEntityWithPassengers(Entity entity) {
		addFreshEntity(entity);
	}

	public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		// Particles are neither sent nor counted; Minecraft returns how many players received
		// them.
		return 0;
	}

	public void tick() {
		dayTime++;
		for (Entity e : new ArrayList<>(entities))
			if (!e.isRemoved())
				e.tick();
		entities.removeIf(Entity::isRemoved);
	}
}
