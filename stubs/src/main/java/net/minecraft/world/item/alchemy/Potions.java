// Stand-in for Minecraft's Potions: only the potions this mod uses.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public final class Potions {
	/**
	 * Direct holders here, not registry entries as in Minecraft.
	 */
	public static final Holder<Potion> HEALING = Holder.direct(new Potion(new MobEffectInstance(MobEffects.HEAL, 1)));
	public static final Holder<Potion> HARMING = Holder.direct(new Potion(new MobEffectInstance(MobEffects.HARM, 1)));
}
