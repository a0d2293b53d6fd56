// Stand-in for Goety's ModEntityType: the Goety entity types this mod (and the stand-ins) use.
package com.Polarice3.Goety.common.entities;

import com.Polarice3.Goety.common.entities.ally.Summoned;
import com.Polarice3.Goety.common.entities.ally.illager.AbstractIllagerServant;
import com.Polarice3.Goety.common.entities.projectiles.FlyingItem;
import com.Polarice3.Goety.common.entities.projectiles.Hellfire;
import com.Polarice3.Goety.common.entities.projectiles.MagicFire;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.monster.Monster;

public class ModEntityType {
	/**
	 * Vindicator and pillager servants are both plain AbstractIllagerServant here, and of these
	 * types only the zombie servant is put in the entity type registry, unlike Goety, which
	 * registers each of its types.
	 */
	public static final Supplier<EntityType<AbstractIllagerServant>> VINDICATOR_SERVANT = mob(EntityType.Builder.<AbstractIllagerServant>of(AbstractIllagerServant::new, MobCategory.MONSTER).sized(0.6F, 1.95F).build("vindicator_servant"));
	public static final Supplier<EntityType<AbstractIllagerServant>> PILLAGER_SERVANT = mob(EntityType.Builder.<AbstractIllagerServant>of(AbstractIllagerServant::new, MobCategory.MONSTER).sized(0.6F, 1.95F).build("pillager_servant"));
	public static final Supplier<EntityType<Summoned>> ZOMBIE_SERVANT = mob(Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("goety", "zombie_servant"), EntityType.Builder.<Summoned>of(Summoned::new, MobCategory.MONSTER).sized(0.6F, 1.95F).build("zombie_servant")));
	public static final Supplier<EntityType<Summoned>> RAVAGED = mob(EntityType.Builder.<Summoned>of(Summoned::new, MobCategory.MONSTER).sized(0.6F, 1.95F).build("ravaged"));
	public static final Supplier<EntityType<FlyingItem>> FLYING_ITEM = of(EntityType.Builder.<FlyingItem>of(FlyingItem::new, MobCategory.MISC).sized(0.25F, 0.25F).build("flying_item"));
	public static final Supplier<EntityType<MagicFire>> MAGIC_FIRE = of(EntityType.Builder.<MagicFire>of(MagicFire::new, MobCategory.MISC).sized(1.0F, 1.0F).build("magic_fire"));
	public static final Supplier<EntityType<Hellfire>> HELLFIRE = of(EntityType.Builder.<Hellfire>of(Hellfire::new, MobCategory.MISC).sized(1.0F, 1.0F).build("hellfire"));

	private static <T> Supplier<T> of(T value) {
		return () -> value;
	}

	/** Goety gives its mobs attributes at start-up; the stand-in does it when the type is made. */
	private static <T extends LivingEntity> Supplier<EntityType<T>> mob(EntityType<T> type) {
		DefaultAttributes.put(type, Monster.createMonsterAttributes().build());
		return of(type);
	}
}
