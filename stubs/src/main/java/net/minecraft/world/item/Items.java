// Stand-in for Minecraft's Items: only the items this mod names, registered under minecraft ids.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Arrow and potion entries are plain Items with default properties in this stub, unlike Minecraft,
 * where they are their own item classes.
 */
public final class Items {
	public static final Item AIR = item("air");
	public static final Item BOW = register("bow", new BowItem(new Item.Properties().durability(384)));
	public static final Item SHIELD = register("shield", new Item(new Item.Properties().durability(336)));
	public static final Item ARROW = item("arrow");
	public static final Item IRON_INGOT = item("iron_ingot");
	public static final Item LEATHER = item("leather");
	public static final Item POTION = item("potion");
	public static final Item SPLASH_POTION = item("splash_potion");
	public static final Item LINGERING_POTION = item("lingering_potion");

	private static Item item(String id) {
		return register(id, new Item(new Item.Properties()));
	}

	private static Item register(String id, Item item) {
		return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(id), item);
	}
}
