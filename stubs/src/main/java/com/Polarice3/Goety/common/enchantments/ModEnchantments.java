// Stand-in for Goety's ModEnchantments: the focus enchantment keys this mod uses.
package com.Polarice3.Goety.common.enchantments;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

public class ModEnchantments {
	/** Each key is backed by a plain entry in the enchantment registry, as Goety's data pack gives. */
	public static final ResourceKey<Enchantment> POTENCY = key("potency");
	public static final ResourceKey<Enchantment> RANGE = key("range");
	public static final ResourceKey<Enchantment> RADIUS = key("radius");

	private static ResourceKey<Enchantment> key(String name) {
		ResourceLocation id = ResourceLocation.fromNamespaceAndPath("goety", name);
		Registry.register(BuiltInRegistries.ENCHANTMENT, id, new Enchantment());
		return ResourceKey.create(Registries.ENCHANTMENT, id);
	}
}
