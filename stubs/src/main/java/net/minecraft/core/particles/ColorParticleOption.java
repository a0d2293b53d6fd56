// Stand-in for Minecraft's ColorParticleOption: a coloured particle; draws nothing.
package net.minecraft.core.particles;

public record ColorParticleOption(ParticleType<ColorParticleOption> type, float red, float green, float blue) implements ParticleOptions {
	public static ColorParticleOption create(ParticleType<ColorParticleOption> type, float red, float green, float blue) {
		return new ColorParticleOption(type, red, green, blue);
	}
}
