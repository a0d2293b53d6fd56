// Stand-in for Minecraft's player Inventory: the stacks the player has been given.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final List<ItemStack> items = new ArrayList<>();

	/** Takes the whole stack in (the given stack is left empty). */
	public boolean add(ItemStack stack) {
		if (stack.isEmpty()) {
			return false;
		}
		items.add(stack.copy());
		stack.shrink(stack.getCount());
		return true;
	}
}
