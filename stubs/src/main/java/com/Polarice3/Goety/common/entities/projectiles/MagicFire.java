// Stand-in for Goety's magic fire: a patch of fire owned by its caster that burns all but the caster's side, then goes out.
package com.Polarice3.Goety.common.entities.projectiles;

import com.Polarice3.Goety.api.entities.IOwned;
import com.Polarice3.Goety.common.entities.ModEntityType;
import com.Polarice3.Goety.utils.MobUtil;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class MagicFire extends Entity implements IOwned {
	@Nullable
	private LivingEntity owner;
	protected int potency;
	private int life = 100;

	public MagicFire(EntityType<? extends MagicFire> type, Level level) {
		super(type, level);
	}

	public MagicFire(EntityType<? extends MagicFire> type, Level level, double x, double y, double z, @Nullable LivingEntity owner, int potency) {
		this(type, level);
		this.setPos(x, y, z);
		this.owner = owner;
		this.potency = potency;
	}

	public MagicFire(Level level, double x, double y, double z, @Nullable LivingEntity owner, int potency) {
		this(ModEntityType.MAGIC_FIRE.get(), level, x, y, z, owner, potency);
	}

	@Nullable
	@Override
	public LivingEntity getTrueOwner() {
		return this.owner;
	}

	@Override
	public void setTrueOwner(@Nullable LivingEntity owner) {
		this.owner = owner;
	}

	@Override
	public void tick() {
		super.tick();
		if (this.level().isClientSide) {
			return;
		}
		if (this.life % 10 == 0) {
			for (LivingEntity target : this.level().getEntitiesOfClass(LivingEntity.class, this.getBoundingBox(),
					living -> living != this.owner && !MobUtil.areAllies(this.owner, living))) {
				this.burn(target);
			}
		}
		if (--this.life <= 0) {
			this.discard();
		}
	}

	protected void burn(LivingEntity target) {
		target.hurt(this.owner != null ? this.damageSources().indirectMagic(this, this.owner) : this.damageSources().magic(), 2.0F + this.potency);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		this.potency = tag.getInt("Potency");
		this.life = tag.getInt("Life");
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		tag.putInt("Potency", this.potency);
		tag.putInt("Life", this.life);
	}
}
