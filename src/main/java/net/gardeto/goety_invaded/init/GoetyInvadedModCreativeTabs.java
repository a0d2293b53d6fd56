/*
 * Registers one creative mode tab with the primal soul item as its icon. Its contents come from
 * three sources in a fixed order: every spell focus in the spell register, then the platinum ingot
 * and platinum block, then every entry of the main item register (the soul and the servant spawn
 * eggs).
 */
package net.gardeto.goety_invaded.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class GoetyInvadedModCreativeTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "goety_invaded");
	/**
	 * The icon supplier and the displayItems lambda run only when the tab is built or shown, so
	 * the item holders they call get() on are read after registration rather than when this class
	 * loads.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TAB = REGISTRY.register("goety_invaded",
			() -> CreativeModeTab.builder().icon(() -> GoetyInvadedModItemRegistry.PRIMAL_SOUL.get().getDefaultInstance())
					.title(Component.translatable("itemGroup.goety_invaded")).displayItems((parameters, output) -> {
						// Spell foci
						GoetyInvadedModSpellRegistry.REGISTRY.getEntries().forEach(e -> output.accept(e.get()));
						// Items
						output.accept(GoetyInvadedModItems.PLATINUM_INGOT.get());
						output.accept(GoetyInvadedModItems.PLATINUM_BLOCK.get());
						// Soul and spawn eggs
						GoetyInvadedModItemRegistry.REGISTRY.getEntries().forEach(e -> output.accept(e.get()));
					})

					.build());
}
