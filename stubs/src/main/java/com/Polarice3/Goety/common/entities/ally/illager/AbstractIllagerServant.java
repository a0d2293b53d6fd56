// Stand-in for Goety's AbstractIllagerServant: only what this mod calls.
package com.Polarice3.Goety.common.entities.ally.illager;

import com.Polarice3.Goety.common.entities.ally.illager.raider.RaiderServant;
import com.Polarice3.Goety.common.entities.neutral.Owned;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class AbstractIllagerServant extends RaiderServant {
	public AbstractIllagerServant(EntityType<? extends Owned> type, Level level) {
		super(type, level);
	}

	public IllagerServantArmPose getArmPose() {
		return this.isCelebrating() ? IllagerServantArmPose.CELEBRATING : IllagerServantArmPose.CROSSED;
	}

	public boolean canHaveWeapon() {
		return true;
	}

	/** Whether this servant may be trained into the given type: not into its own, not while hostile. */
	public boolean canTrain(Level level, BlockPos pos, @Nullable EntityType<? extends Mob> entityType) {
		return entityType != null && entityType != this.getType() && !this.isHostile();
	}

	public enum IllagerServantArmPose {
		CROSSED, ATTACKING, SPELLCASTING, BOW_AND_ARROW, CROSSBOW_HOLD, CROSSBOW_CHARGE, CELEBRATING, NEUTRAL
	}
}
