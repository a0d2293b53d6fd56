// Stand-in for Vivideru's Goety enchantments: only the key this mod uses, backed by a plain registry entry.
package com.Vivideru.Goety.common.enchantments;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

public class VivideruEnchantments {
	public static final ResourceKey<Enchantment> HOMING = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.fromNamespaceAndPath("goety", "homing"));

	static {
		Registry.register(BuiltInRegistries.ENCHANTMENT, HOMING.location(), new Enchantment());
	}
}
