// Stand-in for Minecraft's ParticleOptions: particles draw nothing here.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
