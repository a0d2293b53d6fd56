// Stand-in for Goety's ItemHelper: only what this mod calls.
package com.Polarice3.Goety.utils;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ItemHelper {
	public static void hurtAndBreak(ItemStack stack, int amount, LivingEntity living) {
		stack.hurtAndBreak(amount, living, EquipmentSlot.MAINHAND);
	}
}
