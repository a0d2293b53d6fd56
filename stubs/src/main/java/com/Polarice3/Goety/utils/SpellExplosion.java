// Stand-in for Goety's SpellExplosion: hurts and pushes away everyone within radius but the source and its allies.
package com.Polarice3.Goety.utils;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SpellExplosion {
	public SpellExplosion(Level level, Entity source, DamageSource damageSource, double x, double y, double z, float radius, float damage) {
		Vec3 center = new Vec3(x, y, z);
		for (LivingEntity living : level.getEntitiesOfClass(LivingEntity.class, new AABB(center, center).inflate(radius),
				living -> living != source && !MobUtil.areAllies(source, living) && living.position().distanceTo(center) <= radius)) {
			living.hurt(damageSource, damage);
			Vec3 push = living.position().subtract(center).normalize().scale(0.5D);
			living.push(push.x, 0.3D, push.z);
		}
	}
}
