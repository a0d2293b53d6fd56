package net.gardeto.goety_invaded.init;

import net.gardeto.goety_invaded.item.PlatinumIngotItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The platinum items; their ids must not overlap with the item registry's or the spell registry's.
 */
public class GoetyInvadedModItems {
	/**
	 * Every id registered below falls under the goety_invaded namespace, so "platinum_ingot"
	 * becomes goety_invaded:platinum_ingot.
	 */
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("goety_invaded");
	/**
	 * The supplier runs only when the item registry fires, not when this class loads.
	 */
	public static final DeferredHolder<Item, Item> PLATINUM_INGOT = REGISTRY.register("platinum_ingot", PlatinumIngotItem::new);
	/**
	 * Places GoetyInvadedModBlocks.PLATINUM_BLOCK, under the same id as the block.
	 */
	public static final DeferredHolder<Item, BlockItem> PLATINUM_BLOCK = REGISTRY.register("platinum_block",
			() -> new BlockItem(GoetyInvadedModBlocks.PLATINUM_BLOCK.get(), new Item.Properties()));
}
