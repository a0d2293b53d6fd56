// Stand-in for Goety's WandUtil: reads the enchantments of the focus the caster holds (either hand here).
package com.Polarice3.Goety.utils;

import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.items.magic.MagicFocus;
import com.Polarice3.Goety.config.SpellConfig;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public class WandUtil {
	public static ItemStack findFocus(LivingEntity caster) {
		for (InteractionHand hand : InteractionHand.values()) {
			ItemStack stack = caster.getItemInHand(hand);
			if (stack.getItem() instanceof MagicFocus) {
				return stack;
			}
		}
		return ItemStack.EMPTY;
	}

	public static boolean enchantedFocus(LivingEntity caster) {
		return findFocus(caster).isEnchanted();
	}

	public static int getLevels(ResourceKey<Enchantment> enchantment, LivingEntity caster) {
		ItemEnchantments enchantments = findFocus(caster).getEnchantments();
		for (Holder<Enchantment> holder : enchantments.keySet()) {
			if (holder.is(enchantment)) {
				return enchantments.getLevel(holder);
			}
		}
		return 0;
	}

	public static int getPotencyLevel(LivingEntity caster) {
		return getLevels(ModEnchantments.POTENCY, caster);
	}

	public static int getRangeLevel(LivingEntity caster) {
		return getLevels(ModEnchantments.RANGE, caster);
	}

	public static float damageMultiply() {
		return SpellConfig.SpellDamageMultiplier.get().floatValue();
	}
}
