// Stand-in for Minecraft's AreaEffectCloud: owner, effects, wait time and duration; only what this mod calls.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public class AreaEffectCloud extends Entity {
	private int duration = 600;
	private int waitTime = 20;
	@Nullable
	private LivingEntity owner;

	public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) {
		super(type, level);
	}

	/**
	 * Drops the effect in this stub; Minecraft's cloud keeps it and applies it to entities inside.
	 */
	public void addEffect(MobEffectInstance effect) {
	}

	public int getDuration() {
		return duration;
	}

	public int getWaitTime() {
		return waitTime;
	}

	public void setOwner(@Nullable LivingEntity owner) {
		this.owner = owner;
	}

	@Nullable
	public LivingEntity getOwner() {
		return owner;
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		duration = tag.getInt("Duration");
		waitTime = tag.getInt("WaitTime");
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		tag.putInt("Duration", duration);
		tag.putInt("WaitTime", waitTime);
	}
}
