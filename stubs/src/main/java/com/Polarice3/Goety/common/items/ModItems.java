// Stand-in for Goety's ModItems: the Goety items this mod and the stand-ins use.
package com.Polarice3.Goety.common.items;

import java.util.function.Supplier;

import com.google.common.base.Suppliers;

import net.minecraft.world.item.Item;

public class ModItems {
	public static final Supplier<Item> OMINOUS_SADDLE = item();
	/** The unholy set (CuriosFinder.hasUnholySet): hat and robe. */
	public static final Supplier<Item> UNHOLY_HAT = item();
	public static final Supplier<Item> UNHOLY_ROBE = item();

	private static Supplier<Item> item() {
		return Suppliers.memoize(() -> new Item(new Item.Properties()));
	}
}
