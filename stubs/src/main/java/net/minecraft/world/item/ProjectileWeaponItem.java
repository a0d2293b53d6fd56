// Stand-in for Minecraft's ProjectileWeaponItem: only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.world.entity.projectile.AbstractArrow;

public abstract class ProjectileWeaponItem extends Item {
	public ProjectileWeaponItem(Item.Properties properties) {
		super(properties);
	}

	public AbstractArrow customArrow(AbstractArrow arrow, ItemStack projectileStack, ItemStack weaponStack) {
		return arrow;
	}
}
