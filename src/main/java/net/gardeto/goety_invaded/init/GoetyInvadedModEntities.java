/*
 * Declares every entity type of the goety_invaded namespace in one deferred register, then fills
 * in spawn placements and attribute sets during two mod-bus events. Each type passes through the
 * private register helper, which keeps its builder and builds it only when the register is
 * processed. The two event handlers run later and read the resolved holders with get(). Both
 * handlers cover the same ten servant types, in the same order.
 */
package net.gardeto.goety_invaded.init;

import net.gardeto.goety_invaded.entity.AlchemistServantEntity;
import net.gardeto.goety_invaded.entity.ArchivistServantEntity;
import net.gardeto.goety_invaded.entity.BasherServantEntity;
import net.gardeto.goety_invaded.entity.FirecallerServantEntity;
import net.gardeto.goety_invaded.entity.FlyingMagmaEntity;
import net.gardeto.goety_invaded.entity.InquisitorServantEntity;
import net.gardeto.goety_invaded.entity.InvokerFangs;
import net.gardeto.goety_invaded.entity.InvokerServantEntity;
import net.gardeto.goety_invaded.entity.MarauderServantEntity;
import net.gardeto.goety_invaded.entity.NecromancerServantEntity;
import net.gardeto.goety_invaded.entity.OwnedEffectCloud;
import net.gardeto.goety_invaded.entity.OwnedThrownPotion;
import net.gardeto.goety_invaded.entity.ProvokerServantEntity;
import net.gardeto.goety_invaded.entity.SkullBoltEntity;
import net.gardeto.goety_invaded.entity.SorcererServantEntity;
import net.gardeto.goety_invaded.entity.SurrenderedServantEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Both events handled here are mod-bus events, so the subscriber names the mod bus: given no bus,
 * it would attach to the game bus, which refuses them.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class GoetyInvadedModEntities {
	/**
	 * This single register holds every type below. A holder resolves only after this register has
	 * been processed, so calling get() before that fails.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, "goety_invaded");

	/**
	 * Most servant mobs share these settings: velocity updates sent, tracking range 10, an update
	 * every 3 ticks, and a 0.5 by 1.92 hitbox.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<BasherServantEntity>> BASHER_SERVANT = register("basher_servant",
			EntityType.Builder.of(BasherServantEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(10)
					.setUpdateInterval(3).sized(0.5F, 1.92F));

	/**
	 * This hitbox is 2.48 tall instead of the usual servant height of 1.92, so collision and
	 * spawn-space checks use the taller box.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<InquisitorServantEntity>> INQUISITOR_SERVANT = register("inquisitor_servant",
			EntityType.Builder.of(InquisitorServantEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(10)
					.setUpdateInterval(3).sized(0.5F, 2.48F));

	public static final DeferredHolder<EntityType<?>, EntityType<SorcererServantEntity>> SORCERER_SERVANT = register("sorcerer_servant",
			EntityType.Builder.of(SorcererServantEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(10)
					.setUpdateInterval(3).sized(0.5F, 1.92F));

	public static final DeferredHolder<EntityType<?>, EntityType<AlchemistServantEntity>> ALCHEMIST_SERVANT = register("alchemist_servant",
			EntityType.Builder.of(AlchemistServantEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(10)
					.setUpdateInterval(3).sized(0.5F, 1.92F));

	public static final DeferredHolder<EntityType<?>, EntityType<MarauderServantEntity>> MARAUDER_SERVANT = register("marauder_servant",
			EntityType.Builder.of(MarauderServantEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(10)
					.setUpdateInterval(3).sized(0.5F, 1.92F));

	public static final DeferredHolder<EntityType<?>, EntityType<ProvokerServantEntity>> PROVOKER_SERVANT = register("provoker_servant",
			EntityType.Builder.of(ProvokerServantEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(10)
					.setUpdateInterval(3).sized(0.5F, 1.92F));

	public static final DeferredHolder<EntityType<?>, EntityType<ArchivistServantEntity>> ARCHIVIST_SERVANT = register("archivist_servant",
			EntityType.Builder.of(ArchivistServantEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(10)
					.setUpdateInterval(3).sized(0.5F, 1.92F));

	/**
	 * The projectile-like types use tracking range 64 and update interval 1. Clients therefore get
	 * a position update every tick over a wider range than the servants' 10 and 3.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<SkullBoltEntity>> SKULL_BOLT = register("skull_bolt",
			EntityType.Builder.<SkullBoltEntity>of(SkullBoltEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(1).sized(0.3f, 0.3f));

	public static final DeferredHolder<EntityType<?>, EntityType<NecromancerServantEntity>> NECROMANCER_SERVANT = register("necromancer_servant",
			EntityType.Builder.of(NecromancerServantEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(10)
					.setUpdateInterval(3).sized(0.5F, 1.92F));

	/**
	 * The hitbox is 0.95 wide and 1.05 tall, much bulkier than the 0.3 cube of the skull bolt,
	 * although the tracking settings are the same.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<FlyingMagmaEntity>> FLYING_MAGMA = register("flying_magma",
			EntityType.Builder.<FlyingMagmaEntity>of(FlyingMagmaEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).sized(0.95f, 1.05f));

	/**
	 * fireImmune makes the firecaller, and the invoker below, take no fire or lava damage; the
	 * other servants lack this flag.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<FirecallerServantEntity>> FIRECALLER_SERVANT = register("firecaller_servant",
			EntityType.Builder.of(FirecallerServantEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(10)
					.setUpdateInterval(3).fireImmune().sized(0.5F, 1.92F));

	public static final DeferredHolder<EntityType<?>, EntityType<InvokerServantEntity>> INVOKER_SERVANT = register("invoker_servant",
			EntityType.Builder.of(InvokerServantEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(10)
					.setUpdateInterval(3).fireImmune().sized(0.5F, 1.92F));

	/**
	 * The id is the plain path "potion" within this namespace, so it is distinct from the vanilla
	 * id of the same path. This type uses the vanilla clientTrackingRange and updateInterval
	 * setters instead of the NeoForge ones used above.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<OwnedThrownPotion>> OWNED_POTION = register("potion", EntityType.Builder
			.<OwnedThrownPotion>of(OwnedThrownPotion::new, MobCategory.MISC).sized(0.25F, 0.25F).clientTrackingRange(4).updateInterval(10));

	/**
	 * With an update interval of Integer.MAX_VALUE, periodic position updates effectively never
	 * fire after the spawn packet. The 6.0 by 0.5 box gives a wide, flat footprint.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<OwnedEffectCloud>> OWNED_EFFECT_CLOUD = register("area_effect_cloud",
			EntityType.Builder.of(OwnedEffectCloud::new, MobCategory.MISC).fireImmune().sized(6.0F, 0.5F).clientTrackingRange(10)
					.updateInterval(Integer.MAX_VALUE));

	/**
	 * This servant differs from the others: it sets an eye height of 1.1 inside a 1.42 tall box,
	 * and it has no velocity-update or update-interval setting, so the builder defaults apply.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<SurrenderedServantEntity>> SURRENDERED_SERVANT = register(
			"surrendered_servant",
			EntityType.Builder.of(SurrenderedServantEntity::new, MobCategory.MONSTER).sized(0.5F, 1.42F).eyeHeight(1.1F).fireImmune()
					.clientTrackingRange(8));

	/**
	 * The fangs have a 0.65 by 1.05 box, a client tracking range of 6 and an update every 2 ticks.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<InvokerFangs>> INVOKER_FANG = register("invoker_fang",
			EntityType.Builder.of(InvokerFangs::new, MobCategory.MISC).sized(0.65f, 1.05f).clientTrackingRange(6).updateInterval(2));

	/**
	 * Wraps the builder in a supplier, so build(registryname) runs only when the register is
	 * processed, not at class load. The same string is both the registry path and the id given to
	 * build. For example, "skull_bolt" becomes goety_invaded:skull_bolt.
	 */
	private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String registryname,
			EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.build(registryname));
	}

	/**
	 * Each servant class adds its own placement rule to the event, and this handler only forwards
	 * the event to it. A new servant type needs a line here as well as a register entry above.
	 */
	@SubscribeEvent
	public static void init(RegisterSpawnPlacementsEvent event) {
		BasherServantEntity.init(event);
		InquisitorServantEntity.init(event);
		SorcererServantEntity.init(event);
		AlchemistServantEntity.init(event);
		MarauderServantEntity.init(event);
		ProvokerServantEntity.init(event);
		ArchivistServantEntity.init(event);
		NecromancerServantEntity.init(event);
		FirecallerServantEntity.init(event);
		InvokerServantEntity.init(event);
	}

	/**
	 * Each entry pairs a resolved entity type with the attribute builder from its own class. get()
	 * works here because attribute creation fires after entity types have been registered.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(BASHER_SERVANT.get(), BasherServantEntity.createAttributes().build());
		event.put(INQUISITOR_SERVANT.get(), InquisitorServantEntity.createAttributes().build());
		event.put(SORCERER_SERVANT.get(), SorcererServantEntity.createAttributes().build());
		event.put(ALCHEMIST_SERVANT.get(), AlchemistServantEntity.createAttributes().build());
		event.put(MARAUDER_SERVANT.get(), MarauderServantEntity.createAttributes().build());
		event.put(PROVOKER_SERVANT.get(), ProvokerServantEntity.createAttributes().build());
		event.put(ARCHIVIST_SERVANT.get(), ArchivistServantEntity.createAttributes().build());
		event.put(NECROMANCER_SERVANT.get(), NecromancerServantEntity.createAttributes().build());
		event.put(FIRECALLER_SERVANT.get(), FirecallerServantEntity.createAttributes().build());
		event.put(INVOKER_SERVANT.get(), InvokerServantEntity.createAttributes().build());
	}
}
