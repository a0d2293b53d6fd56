// Stand-in for Goety's Neollager: only what this mod calls (and its mixin targets).
package com.Polarice3.Goety.common.entities.ally.illager;

import com.Polarice3.Goety.common.entities.neutral.Owned;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class Neollager extends AbstractIllagerServant {
	private boolean magic;

	public Neollager(EntityType<? extends Owned> type, Level level) {
		super(type, level);
	}

	public boolean isMagic() {
		return this.magic;
	}

	public void setMagic(boolean magic) {
		this.magic = magic;
	}

	@Override
	public boolean canTrain(Level level, BlockPos pos, @Nullable EntityType<? extends Mob> entityType) {
		return super.canTrain(level, pos, entityType);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.putBoolean("Magic", this.magic);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		this.magic = tag.getBoolean("Magic");
	}
}
