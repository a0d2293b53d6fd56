// Stand-in for Illager Invasion's ModEntityTypes: its mob types, registered under illagerinvasion for their ids (loot tables).
package fuzs.illagerinvasion.init;

import fuzs.illagerinvasion.IllagerInvasion;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class ModEntityTypes {
	public static final Holder<EntityType<?>> ALCHEMIST_ENTITY_TYPE = type("alchemist"),
			ARCHIVIST_ENTITY_TYPE = type("archivist"),
			BASHER_ENTITY_TYPE = type("basher"),
			FIRECALLER_ENTITY_TYPE = type("firecaller"),
			INQUISITOR_ENTITY_TYPE = type("inquisitor"),
			INVOKER_ENTITY_TYPE = type("invoker"),
			MARAUDER_ENTITY_TYPE = type("marauder"),
			NECROMANCER_ENTITY_TYPE = type("necromancer"),
			PROVOKER_ENTITY_TYPE = type("provoker"),
			SORCERER_ENTITY_TYPE = type("sorcerer"),
			SURRENDERED_ENTITY_TYPE = type("surrendered");

	private static Holder<EntityType<?>> type(String name) {
		// Built with createNothing, so create() returns no entity, unlike the real mod's types,
		// which spawn actual illager mobs.
		return Holder.direct(Registry.register(BuiltInRegistries.ENTITY_TYPE, IllagerInvasion.id(name),
				EntityType.Builder.createNothing(MobCategory.MONSTER).build(name)));
	}
}
