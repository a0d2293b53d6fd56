// Stand-in for Goety's hellfire: magic fire that hits harder and sets its victims alight.
package com.Polarice3.Goety.common.entities.projectiles;

import com.Polarice3.Goety.common.entities.ModEntityType;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class Hellfire extends MagicFire {
	public Hellfire(EntityType<? extends Hellfire> type, Level level) {
		super(type, level);
	}

	public Hellfire(Level level, double x, double y, double z, @Nullable LivingEntity owner, int potency) {
		super(ModEntityType.HELLFIRE.get(), level, x, y, z, owner, potency);
	}

	@Override
	protected void burn(LivingEntity target) {
		target.hurt(this.damageSources().inFire(), 4.0F + this.potency);
		target.igniteForSeconds(3 + this.potency);
	}
}
