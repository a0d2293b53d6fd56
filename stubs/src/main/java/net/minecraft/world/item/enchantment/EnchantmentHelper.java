// Stand-in for Minecraft's EnchantmentHelper: only what this mod calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public final class EnchantmentHelper {
	/**
	 * Does nothing here; Minecraft runs post-attack enchantment effects.
	 */
	public static void doPostAttackEffects(ServerLevel level, Entity target, DamageSource source) {
	}
}
