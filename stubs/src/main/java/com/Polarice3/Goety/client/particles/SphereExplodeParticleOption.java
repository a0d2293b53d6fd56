// Stand-in for Goety's SphereExplodeParticleOption: plain particle options (particles draw nothing).
package com.Polarice3.Goety.client.particles;

import net.minecraft.core.particles.ParticleOptions;

public record SphereExplodeParticleOption(float red, float green, float blue, float size, int lifetime) implements ParticleOptions {
}
