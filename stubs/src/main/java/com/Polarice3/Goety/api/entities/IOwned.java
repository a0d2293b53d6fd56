// Stand-in for Goety's IOwned: only what this mod calls.
package com.Polarice3.Goety.api.entities;

import net.minecraft.world.entity.LivingEntity;

public interface IOwned {
	LivingEntity getTrueOwner();

	void setTrueOwner(LivingEntity owner);
}
