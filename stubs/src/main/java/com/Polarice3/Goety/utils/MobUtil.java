// Stand-in for Goety's MobUtil: alliance, ownership and small mob helpers this mod calls.
package com.Polarice3.Goety.utils;

import com.Polarice3.Goety.api.entities.IOwned;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class MobUtil {
	/** Same entity, or either side counts the other as an ally (owners, fellow servants, teams). */
	public static boolean areAllies(@Nullable Entity first, @Nullable Entity second) {
		return first != null && second != null && (first == second || first.isAlliedTo(second) || second.isAlliedTo(first));
	}

	/** Whether one owns the other or both have the same owner. */
	public static boolean ownerStack(IOwned first, IOwned second) {
		LivingEntity firstOwner = first.getTrueOwner();
		LivingEntity secondOwner = second.getTrueOwner();
		return firstOwner == second || secondOwner == first || firstOwner != null && firstOwner == secondOwner;
	}

	/** Whoever summons count as belonging to: the owner of an owned entity, else the entity itself. */
	public static LivingEntity getSummonOwner(LivingEntity living) {
		return living instanceof IOwned owned && owned.getTrueOwner() != null ? owned.getTrueOwner() : living;
	}

	public static void setBaseAttributes(@Nullable AttributeInstance attribute, double value) {
		if (attribute != null && attribute.getBaseValue() != value) {
			attribute.setBaseValue(value);
		}
	}

	/** Extra damage for special (ranged) attacks: the attacker's Strength adds 3 per level. */
	public static float getSpecialAttackDamage(LivingEntity attacker, float damage) {
		MobEffectInstance strength = attacker.getEffect(MobEffects.DAMAGE_BOOST);
		return strength != null ? damage + 3.0F * (strength.getAmplifier() + 1) : damage;
	}

	/** Turns the mob at once to face the entity. */
	public static void instaLook(Mob mob, Entity entity) {
		double dx = entity.getX() - mob.getX();
		double dz = entity.getZ() - mob.getZ();
		float yaw = (float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
		mob.setYRot(yaw);
		mob.setYHeadRot(yaw);
	}

	/** Converts the mob into the type; an owned result belongs to the player. */
	@Nullable
	public static <T extends Mob> Entity convertTo(Mob victim, EntityType<T> type, boolean keepEquipment, @Nullable Player player) {
		T converted = victim.convertTo(type, keepEquipment);
		if (converted instanceof IOwned owned && player != null) {
			owned.setTrueOwner(player);
		}
		return converted;
	}
}
