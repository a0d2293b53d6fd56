// Stand-in for Goety's FlyingItem: an item that flies to its owner and is handed over on arrival.
package com.Polarice3.Goety.common.entities.projectiles;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class FlyingItem extends Entity {
	@Nullable
	private LivingEntity owner;
	private ItemStack item = ItemStack.EMPTY;

	public FlyingItem(EntityType<? extends FlyingItem> type, Level level) {
		super(type, level);
	}

	public FlyingItem(EntityType<? extends FlyingItem> type, Level level, double x, double y, double z) {
		this(type, level);
		this.setPos(x, y, z);
	}

	@Nullable
	public LivingEntity getOwner() {
		return this.owner;
	}

	public void setOwner(@Nullable LivingEntity owner) {
		this.owner = owner;
	}

	public ItemStack getItem() {
		return this.item;
	}

	public void setItem(ItemStack item) {
		this.item = item;
	}

	public void setParticle(@Nullable ParticleOptions particle) {
	}

	public void setSecondsCool(int secondsCool) {
	}

	@Override
	public void tick() {
		super.tick();
		if (this.level().isClientSide) {
			return;
		}
		if (this.owner == null || !this.owner.isAlive()) {
			this.spawnAtLocation(this.item);
			this.discard();
			return;
		}
		Vec3 toOwner = this.owner.getEyePosition().subtract(this.position());
		if (toOwner.length() < 1.0D) {
			if (!(this.owner instanceof Player player && player.addItem(this.item))) {
				this.owner.spawnAtLocation(this.item);
			}
			this.discard();
		} else {
			this.setDeltaMovement(toOwner.normalize().scale(Math.min(0.5D, toOwner.length())));
			this.setPos(this.position().add(this.getDeltaMovement()));
		}
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
	}
}
