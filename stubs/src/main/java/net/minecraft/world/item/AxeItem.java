// Stand-in for Minecraft's AxeItem: only its type is checked by this mod.
package net.minecraft.world.item;

public class AxeItem extends Item {
	public AxeItem(Item.Properties properties) {
		super(properties);
	}
}
