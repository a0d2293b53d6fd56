// Stand-in for Goety's GoetyEffects: the Goety effects this mod and the stand-ins use.
package com.Polarice3.Goety.common.effects;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class GoetyEffects {
	public static final Holder<MobEffect> WOUNDED = Holder.direct(new MobEffect(MobEffectCategory.HARMFUL, 0x8b0000) {
	});
	/** On a caster after a summoning spell: no more summons until it wears off. */
	public static final Holder<MobEffect> SUMMON_DOWN = Holder.direct(new MobEffect(MobEffectCategory.HARMFUL, 0x222222) {
	});
}
