// Stand-in for Goety's ModIllagerType: the training check that names the servant a build around a position makes.
package com.Polarice3.Goety.common.entities.ally.illager.train;

import com.Polarice3.Goety.api.entities.ally.illager.ITrainIllager;
import com.Polarice3.Goety.common.entities.ally.illager.AbstractIllagerServant;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class ModIllagerType implements ITrainIllager {
	public boolean mobCanTrainTo(Mob mob, Level level, BlockPos pos, int range) {
		EntityType<? extends Mob> type = this.getIllager(level, pos, range);
		return type != null && mob instanceof AbstractIllagerServant servant && servant.canTrain(level, pos, type);
	}

	/** Goety's own builds are not part of the stand-in, so on its own no build names a servant. */
	@Nullable
	@Override
	public EntityType<? extends Mob> getIllager(Level level, BlockPos pos, int range) {
		return null;
	}
}
