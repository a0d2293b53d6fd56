// Stand-in for Minecraft's EntityTypeTags: only the tags this mod checks (members come from data/<ns>/tags json).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public final class EntityTypeTags {
	public static final TagKey<EntityType<?>> UNDEAD = tag("undead");

	private static TagKey<EntityType<?>> tag(String name) {
		return TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace(name));
	}
}
