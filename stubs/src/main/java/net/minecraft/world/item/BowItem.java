// Stand-in for Minecraft's BowItem: only what this mod calls.
package net.minecraft.world.item;

public class BowItem extends ProjectileWeaponItem {
	public BowItem(Item.Properties properties) {
		super(properties);
	}
}
