// Stand-in for Minecraft's AreaEffectCloud: owner, effects, wait time and duration; only what this mod calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public class AreaEffectCloud extends Entity {
	private final List<MobEffectInstance> effects = new ArrayList<>();
	private int duration = 600;
	private int waitTime = 20;
	@Nullable
	private LivingEntity owner;

	public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) {
		super(type, level);
	}

	public void addEffect(MobEffectInstance effect) {
		effects.add(effect);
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
	public void tick() {
		super.tick();
		if (tickCount >= waitTime + duration) {
			discard();
		}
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
