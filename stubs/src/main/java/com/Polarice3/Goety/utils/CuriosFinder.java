// Stand-in for Goety's CuriosFinder: the unholy set is worn as hat and robe (head and chest slots here).
package com.Polarice3.Goety.utils;

import com.Polarice3.Goety.common.items.ModItems;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

public class CuriosFinder {
	public static boolean hasUnholySet(LivingEntity living) {
		return living.getItemBySlot(EquipmentSlot.HEAD).is(ModItems.UNHOLY_HAT.get())
				&& living.getItemBySlot(EquipmentSlot.CHEST).is(ModItems.UNHOLY_ROBE.get());
	}
}
