// Stand-in for Goety's ITrainIllager: only what this mod calls.
package com.Polarice3.Goety.api.entities.ally.illager;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public interface ITrainIllager {
	EntityType<? extends Mob> getIllager(Level level, BlockPos pos, int range);
}
