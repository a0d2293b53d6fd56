// Stand-in for Goety's MiscCapHelper: screen shake is client-side only and shows nothing here.
package com.Polarice3.Goety.utils;

import net.minecraft.world.entity.LivingEntity;

public class MiscCapHelper {
	public static void setShakeTime(LivingEntity living, int ticks) {
	}
}
