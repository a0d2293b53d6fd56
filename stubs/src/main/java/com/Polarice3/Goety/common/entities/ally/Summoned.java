// Stand-in for Goety's Summoned: only what this mod calls.
package com.Polarice3.Goety.common.entities.ally;

import com.Polarice3.Goety.common.entities.neutral.Owned;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class Summoned extends Owned {
	public Summoned(EntityType<? extends Owned> type, Level level) {
		super(type, level);
	}

	@Nullable
	public LivingEntity getCommandPosEntity() {
		return null;
	}

	public void dropEquipment(EquipmentSlot slot, ItemStack stack) {
		if (!stack.isEmpty() && !this.level().isClientSide) {
			this.spawnAtLocation(stack);
		}
	}
}
