// Stand-in for Goety's ServerParticleUtil: only what this mod calls.
package com.Polarice3.Goety.utils;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class ServerParticleUtil {
	public static void addParticlesAroundSelf(ServerLevel level, ParticleOptions particle, Entity entity) {
		level.sendParticles(particle, entity.getX(), entity.getY() + 1.0D, entity.getZ(), 5, 0.5D, 0.5D, 0.5D, 0.0D);
	}
}
