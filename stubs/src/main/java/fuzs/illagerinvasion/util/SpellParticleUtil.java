// Stand-in for Illager Invasion's SpellParticleUtil: particles draw nothing, they are only sent.
package fuzs.illagerinvasion.util;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public class SpellParticleUtil {
	public static void sendSpellParticles(LivingEntity entity, ServerLevel level, ParticleOptions particle, int count, double speed) {
		level.sendParticles(particle, entity.getX(), entity.getY() + 2.0D, entity.getZ(), count, 0.3D, 0.3D, 0.3D, speed);
	}
}
