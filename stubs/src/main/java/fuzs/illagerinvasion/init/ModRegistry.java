// Stand-in for Illager Invasion's ModRegistry: only what this mod calls (particles draw nothing).
package fuzs.illagerinvasion.init;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.SimpleParticleType;

public class ModRegistry {
	public static final Holder<SimpleParticleType> MAGIC_FLAME_PARTICLE_TYPE = Holder.direct(new SimpleParticleType(false) {
	});
}
