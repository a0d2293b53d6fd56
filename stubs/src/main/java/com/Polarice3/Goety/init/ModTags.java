// Stand-in for Goety's ModTags: the Goety tags this mod reads.
package com.Polarice3.Goety.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;

public class ModTags {
	public static class Blocks {
		public static final TagKey<Block> SHADE_STONE = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("goety", "shade_stone"));
	}

	public static class EntityTypes {
		public static final TagKey<EntityType<?>> VILLAGERS = TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("goety", "villagers"));
	}
}
