// Stand-in for Minecraft's DataComponents: only the components this mod uses.
package net.minecraft.core.component;

import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public final class DataComponents {
	/**
	 * Not registered anywhere, unlike Minecraft, and carry no codec.
	 */
	public static final DataComponentType<CustomData> CUSTOM_DATA = new DataComponentType<>();
	public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = new DataComponentType<>();
	public static final DataComponentType<PotionContents> POTION_CONTENTS = new DataComponentType<>();
}
