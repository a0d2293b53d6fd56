// Stand-in for Minecraft's DamageTypes: keys of the damage types this mod deals.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface DamageTypes {
	ResourceKey<DamageType> GENERIC = create("generic");
	ResourceKey<DamageType> GENERIC_KILL = create("generic_kill");
	ResourceKey<DamageType> MAGIC = create("magic");
	ResourceKey<DamageType> INDIRECT_MAGIC = create("indirect_magic");
	ResourceKey<DamageType> MOB_ATTACK = create("mob_attack");
	ResourceKey<DamageType> ARROW = create("arrow");
	ResourceKey<DamageType> EXPLOSION = create("explosion");
	ResourceKey<DamageType> PLAYER_EXPLOSION = create("player_explosion");
	ResourceKey<DamageType> ON_FIRE = create("on_fire");
	ResourceKey<DamageType> IN_FIRE = create("in_fire");

	private static ResourceKey<DamageType> create(String name) {
		return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name));
	}
}
