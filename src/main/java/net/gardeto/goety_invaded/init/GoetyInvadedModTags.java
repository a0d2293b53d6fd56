package net.gardeto.goety_invaded.init;

import net.gardeto.goety_invaded.GoetyInvadedMod;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

public class GoetyInvadedModTags {
	/**
	 * Only the key is defined here. The data file decides the members, so an empty file gives an
	 * empty tag.
	 */
	public static class EntityTypes {
		/**
		 * Mobs a Provoker Servant in hunting mode goes after (adults only); listed in
		 * data/goety_invaded/tags/entity_type/provoker_huntable_mobs.json.
		 */
		public static final TagKey<EntityType<?>> PROVOKER_HUNTABLE_MOBS = TagKey.create(Registries.ENTITY_TYPE, GoetyInvadedMod.location("provoker_huntable_mobs"));
	}
}
