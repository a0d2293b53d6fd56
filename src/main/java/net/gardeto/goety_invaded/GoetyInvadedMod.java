package net.gardeto.goety_invaded;

import net.gardeto.goety_invaded.configuration.GIConfiguration;
import net.gardeto.goety_invaded.init.GoetyInvadedModBlocks;
import net.gardeto.goety_invaded.init.GoetyInvadedModCreativeTabs;
import net.gardeto.goety_invaded.init.GoetyInvadedModEntities;
import net.gardeto.goety_invaded.init.GoetyInvadedModItemRegistry;
import net.gardeto.goety_invaded.init.GoetyInvadedModItems;
import net.gardeto.goety_invaded.init.GoetyInvadedModSpellRegistry;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

/**
 * The class NeoForge constructs for the mod: attaches every register to the mod bus and registers
 * the common config, which attributes, spells and renderers read.
 */
@Mod(GoetyInvadedMod.MODID)
public class GoetyInvadedMod {
	public static final String MODID = "goety_invaded";

	/**
	 * Each register is attached to the mod bus here, at construction, so its entries are created
	 * when the registry events fire.
	 */
	public GoetyInvadedMod(IEventBus modEventBus, ModContainer modContainer) {
		GoetyInvadedModBlocks.REGISTRY.register(modEventBus);
		GoetyInvadedModItems.REGISTRY.register(modEventBus);
		GoetyInvadedModItemRegistry.REGISTRY.register(modEventBus);
		GoetyInvadedModSpellRegistry.REGISTRY.register(modEventBus);
		GoetyInvadedModEntities.REGISTRY.register(modEventBus);
		GoetyInvadedModCreativeTabs.REGISTRY.register(modEventBus);
		// COMMON config is loaded on both client and server, so renderers and server-side
		// attributes read the same values.
		modContainer.registerConfig(ModConfig.Type.COMMON, GIConfiguration.SPEC);
	}

	/**
	 * A resource location in this mod's namespace, e.g. a texture path or a Jade uid.
	 */
	public static ResourceLocation location(String path) {
		// For example, location("textures/entities/basher_servant.png") gives
		// goety_invaded:textures/entities/basher_servant.png.
		return ResourceLocation.fromNamespaceAndPath(MODID, path);
	}
}
