// Stand-in for Minecraft's Enchantments: only the keys this mod uses, each backed by a plain entry.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class Enchantments {
	public static final ResourceKey<Enchantment> SHARPNESS = register("sharpness");
	public static final ResourceKey<Enchantment> POWER = register("power");

	private static ResourceKey<Enchantment> register(String name) {
		ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
		// A built-in entry here; Minecraft loads enchantments from data packs.
		Registry.register(BuiltInRegistries.ENCHANTMENT, id, new Enchantment());
		return ResourceKey.create(Registries.ENCHANTMENT, id);
	}
}
