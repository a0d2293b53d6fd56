// Stand-in for Goety's Spell: a focus's spell with its cost, cast time, cooldown and the helpers the wand gives it.
package com.Polarice3.Goety.common.magic;

import com.Polarice3.Goety.api.items.magic.IWand;
import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.utils.ColorUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public abstract class Spell {
	public abstract int defaultSoulCost();

	public abstract int defaultCastDuration();

	public abstract int defaultSpellCooldown();

	public SpellStat defaultStats() {
		return new SpellStat(0, 16, 0.0D);
	}

	@Nullable
	public SoundEvent CastingSound() {
		return null;
	}

	@Nullable
	public SoundEvent CastingSound(LivingEntity caster) {
		return this.CastingSound();
	}

	public SpellType getSpellType() {
		return SpellType.NONE;
	}

	public List<ResourceKey<Enchantment>> acceptedEnchantments() {
		return new ArrayList<>();
	}

	public boolean typeStaff(ItemStack staff, SpellType spellType) {
		return staff.getItem() instanceof IWand wand && wand.getSpellType() == spellType;
	}

	/** A staff of this spell's own school. */
	public boolean rightStaff(ItemStack staff) {
		return this.getSpellType() != SpellType.NONE && this.typeStaff(staff, this.getSpellType());
	}

	public boolean specialStaffs(ItemStack staff) {
		return false;
	}

	public boolean specialStaffs(ItemStack staff, LivingEntity caster) {
		return this.specialStaffs(staff);
	}

	/** Called by the wand on every tick of the cast. */
	public void useSpell(ServerLevel worldIn, LivingEntity caster, ItemStack staff, int castTime, SpellStat spellStat) {
	}

	/** The spell's effect, once the cast duration is over. */
	public abstract void SpellResult(ServerLevel worldIn, LivingEntity caster, ItemStack staff, SpellStat spellStat);

	public ColorUtil particleColors(LivingEntity caster) {
		return new ColorUtil(1.0F, 1.0F, 1.0F);
	}

	@Nullable
	public ParticleOptions getParticle(LivingEntity caster) {
		return ParticleTypes.EFFECT;
	}

	/** Casting particles; they show nothing in the stand-in. */
	public void useParticle(Level worldIn, LivingEntity caster, ItemStack staff) {
	}

	public void playSound(ServerLevel worldIn, LivingEntity caster, SoundEvent sound) {
		worldIn.playSound(null, caster.getX(), caster.getY(), caster.getZ(), sound, caster.getSoundSource(), 1.0F, 1.0F);
	}

	/** The first non-air block along the caster's view within range, or null. */
	@Nullable
	public HitResult rayTrace(Level worldIn, LivingEntity caster, int range, double margin) {
		Vec3 eye = caster.getEyePosition();
		Vec3 look = caster.getViewVector(1.0F);
		for (double d = 0.0D; d <= range; d += 0.1D) {
			Vec3 at = eye.add(look.scale(d));
			BlockPos pos = BlockPos.containing(at);
			if (!worldIn.getBlockState(pos).isAir()) {
				return new BlockHitResult(at, Direction.getNearest(-look.x, -look.y, -look.z), pos, false);
			}
		}
		return null;
	}

	/** A mob caster's own target, else the nearest living entity in the caster's line of view within range. */
	@Nullable
	public LivingEntity getTarget(LivingEntity caster, int range) {
		if (caster instanceof Mob mob && mob.getTarget() != null) {
			return mob.getTarget();
		}
		Vec3 eye = caster.getEyePosition();
		Vec3 look = caster.getViewVector(1.0F);
		LivingEntity best = null;
		double bestDistance = range;
		for (LivingEntity living : caster.level().getEntitiesOfClass(LivingEntity.class, caster.getBoundingBox().inflate(range),
				living -> living != caster && living.isAlive())) {
			Vec3 toward = living.getBoundingBox().getCenter().subtract(eye);
			double along = toward.dot(look);
			if (along > 0.0D && along < bestDistance && toward.subtract(look.scale(along)).length() < living.getBbWidth() / 2.0F + 0.5D) {
				best = living;
				bestDistance = along;
			}
		}
		return best;
	}
}
