// Stand-in for NeoForge's common Tags: only the keys this mod reads (members in data/c/tags).
package net.neoforged.neoforge.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;

public class Tags {
	public static class Blocks {
		public static final TagKey<Block> FENCES_WOODEN = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("c", "fences/wooden"));
	}

	public static class Biomes {
		public static final TagKey<Biome> IS_SWAMP = TagKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("c", "is_swamp"));
	}
}
