// Stand-in for Minecraft's BlockTags: only the tags this mod checks (members come from data/<ns>/tags json).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
	public static final TagKey<Block> BANNERS = tag("banners");
	public static final TagKey<Block> ENCHANTMENT_POWER_PROVIDER = tag("enchantment_power_provider");
	public static final TagKey<Block> LOGS = tag("logs");
	public static final TagKey<Block> LOGS_THAT_BURN = tag("logs_that_burn");
	public static final TagKey<Block> PLANKS = tag("planks");
	public static final TagKey<Block> WOOL = tag("wool");

	private static TagKey<Block> tag(String name) {
		return TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace(name));
	}
}
