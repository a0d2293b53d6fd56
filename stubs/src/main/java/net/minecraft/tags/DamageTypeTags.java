// Stand-in for Minecraft's DamageTypeTags: only the tags this mod checks (members come from data/<ns>/tags json).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public final class DamageTypeTags {
	public static final TagKey<DamageType> BYPASSES_SHIELD = tag("bypasses_shield");
	public static final TagKey<DamageType> IS_PROJECTILE = tag("is_projectile");
	public static final TagKey<DamageType> WITCH_RESISTANT_TO = tag("witch_resistant_to");

	private static TagKey<DamageType> tag(String name) {
		return TagKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name));
	}
}
