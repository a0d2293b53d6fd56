// Stand-in for Minecraft's ParticleTypes: only the particles this mod sends (they draw nothing).
package net.minecraft.core.particles;

public final class ParticleTypes {
	/**
	 * Unlike Minecraft, these are entered in no particle registry, and BuiltInRegistries here has
	 * none.
	 */
	public static final SimpleParticleType ANGRY_VILLAGER = new SimpleParticleType(false);
	public static final SimpleParticleType CRIT = new SimpleParticleType(false);
	public static final SimpleParticleType EFFECT = new SimpleParticleType(false);
	public static final SimpleParticleType ENCHANT = new SimpleParticleType(false);
	public static final SimpleParticleType FLAME = new SimpleParticleType(false);
	public static final SimpleParticleType HAPPY_VILLAGER = new SimpleParticleType(false);
	public static final SimpleParticleType INSTANT_EFFECT = new SimpleParticleType(false);
	public static final SimpleParticleType LARGE_SMOKE = new SimpleParticleType(false);
	public static final SimpleParticleType LAVA = new SimpleParticleType(false);
	public static final SimpleParticleType SMALL_FLAME = new SimpleParticleType(false);
	public static final SimpleParticleType SMOKE = new SimpleParticleType(false);
	public static final SimpleParticleType WITCH = new SimpleParticleType(false);
	public static final ParticleType<ColorParticleOption> ENTITY_EFFECT = new ParticleType<>(false);
}
