// Stand-in for Goety's ModParticleTypes: plain particle types (particles draw nothing).
package com.Polarice3.Goety.client.particles;

import java.util.function.Supplier;

import com.google.common.base.Suppliers;

import net.minecraft.core.particles.SimpleParticleType;

public class ModParticleTypes {
	public static final Supplier<SimpleParticleType> BIG_CULT_SPELL = type();
	public static final Supplier<SimpleParticleType> BIG_FIRE_GROUND = type();

	private static Supplier<SimpleParticleType> type() {
		// Unlike Goety's, these types are never registered.
		return Suppliers.memoize(() -> new SimpleParticleType(false));
	}
}
