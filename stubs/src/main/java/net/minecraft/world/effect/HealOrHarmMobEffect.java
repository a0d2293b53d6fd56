// Stand-in for Minecraft's HealOrHarmMobEffect: instant health / instant damage.
package net.minecraft.world.effect;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import org.jetbrains.annotations.Nullable;

class HealOrHarmMobEffect extends MobEffect {
	private final boolean isHarm;

	HealOrHarmMobEffect(MobEffectCategory category, int color, boolean isHarm) {
		super(category, color);
		this.isHarm = isHarm;
	}

	@Override
	public boolean isInstantenous() {
		return true;
	}

	@Override
	public void applyInstantenousEffect(@Nullable Entity source, @Nullable Entity indirectSource, LivingEntity entity, int amplifier, double health) {
		// Unrounded here; Minecraft rounds the scaled amount to a whole point first.
		if (isHarm == entity.isInvertedHealAndHarm()) {
			entity.heal((float) (Math.max(4 << amplifier, 0) * health));
		} else {
			entity.hurt(source == null ? entity.damageSources().magic() : entity.damageSources().indirectMagic(source, indirectSource), (float) ((6 << amplifier) * health));
		}
	}
}
