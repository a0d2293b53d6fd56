// Stand-in for Goety's Owned: a mob with a true owner, hostile/natural flags and alliance with its owner's side.
package com.Polarice3.Goety.common.entities.neutral;

import com.Polarice3.Goety.api.entities.IOwned;
import com.Polarice3.Goety.utils.MobUtil;
import com.Polarice3.Goety.utils.SEHelper;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class Owned extends PathfinderMob implements IOwned {
	@Nullable
	private LivingEntity owner;
	@Nullable
	private UUID ownerUUID;
	private boolean hostile;
	private boolean natural;
	/** Ticks left to live; -1 = no limit. */
	private int limitedLife = -1;
	/** Attacks by the owner left before the owner's attack kills this servant. */
	protected int killChance = 3;

	public Owned(EntityType<? extends Owned> type, Level level) {
		super(type, level);
		this.setConfigurableAttributes();
	}

	@Override
	protected void registerGoals() {
		this.miscGoal();
	}

	/** Wandering, floating and looking goals; servants add their own. */
	public void miscGoal() {
	}

	/** Re-applies the configured attribute values to this live servant. */
	public void setConfigurableAttributes() {
	}

	@Nullable
	@Override
	public LivingEntity getTrueOwner() {
		if (this.owner == null && this.ownerUUID != null && this.level() instanceof ServerLevel serverLevel
				&& serverLevel.getEntity(this.ownerUUID) instanceof LivingEntity living) {
			this.owner = living;
		}
		return this.owner;
	}

	@Override
	public void setTrueOwner(@Nullable LivingEntity owner) {
		this.owner = owner;
		this.ownerUUID = owner == null ? null : owner.getUUID();
	}

	public boolean isHostile() {
		return this.hostile;
	}

	public void setHostile(boolean hostile) {
		this.hostile = hostile;
	}

	public boolean isNatural() {
		return this.natural;
	}

	public void setLimitedLife(int ticks) {
		this.limitedLife = ticks;
	}

	/** How many of this servant's type one owner may have; the servant spawn egg keeps to it. */
	public int getSummonLimit(LivingEntity owner) {
		return Integer.MAX_VALUE;
	}

	public void tryKill(Player player) {
		if (--this.killChance <= 0) {
			this.kill();
		} else {
			this.warnKill(player);
		}
	}

	/** Goety warns the owner with a sound and message: nothing to show here. */
	public void warnKill(Player player) {
	}

	public boolean isGrudgedTowardsType(EntityType<?> type) {
		return this.getTrueOwner() instanceof Player player && SEHelper.getGrudgeEntityTypes(player).contains(type);
	}

	@Override
	public boolean isAlliedTo(Entity entity) {
		LivingEntity owner = this.getTrueOwner();
		if (entity == this || entity instanceof IOwned owned && owned.getTrueOwner() == this) {
			return true;
		}
		if (owner != null && (entity == owner || entity instanceof IOwned owned && owned.getTrueOwner() == owner || owner.isAlliedTo(entity))) {
			return true;
		}
		return super.isAlliedTo(entity);
	}

	@Override
	public void setTarget(@Nullable LivingEntity target) {
		if (target == null || !MobUtil.areAllies(this, target)) {
			super.setTarget(target);
		}
	}

	@Override
	public void tick() {
		super.tick();
		if (!this.level().isClientSide && this.limitedLife > 0 && --this.limitedLife == 0) {
			this.kill();
		}
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		if (this.ownerUUID != null) {
			tag.putUUID("Owner", this.ownerUUID);
		}
		tag.putBoolean("Hostile", this.hostile);
		tag.putBoolean("Natural", this.natural);
		tag.putInt("LifeTicks", this.limitedLife);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		if (tag.hasUUID("Owner")) {
			this.ownerUUID = tag.getUUID("Owner");
		}
		this.hostile = tag.getBoolean("Hostile");
		this.natural = tag.getBoolean("Natural");
		if (tag.contains("LifeTicks")) {
			this.limitedLife = tag.getInt("LifeTicks");
		}
	}
}
