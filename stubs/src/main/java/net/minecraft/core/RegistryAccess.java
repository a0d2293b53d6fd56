// Stand-in for Minecraft's RegistryAccess: every registry is a built-in one here.
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess {
	RegistryAccess BUILT_IN = new RegistryAccess() {
	};

	@SuppressWarnings("unchecked")
	default <T> Registry<T> registryOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
		// Biome and damage type keys throw here, unlike Minecraft.
		Registry<?> registry = BuiltInRegistries.REGISTRY.get(key.location());
		if (registry == null)
			throw new IllegalStateException("Missing registry: " + key.location());
		return (Registry<T>) registry;
	}
}
