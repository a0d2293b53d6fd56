// Stand-in for Minecraft's BiomeTags: only the tags this mod checks (members come from data/<ns>/tags json).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public final class BiomeTags {
	public static final TagKey<Biome> IS_TAIGA = tag("is_taiga");
	public static final TagKey<Biome> SNOW_GOLEM_MELTS = tag("snow_golem_melts");

	private static TagKey<Biome> tag(String name) {
		return TagKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace(name));
	}
}
