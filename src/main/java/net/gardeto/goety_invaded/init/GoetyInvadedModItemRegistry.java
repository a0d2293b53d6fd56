/*
 * Holds the item register for the primal soul and one spawn egg per servant entity type, eleven
 * eggs in all. Each egg is built lazily from its entity holder, two colour ints and the properties
 * returned by egg(). The creative tab lists every entry of this register after the spell foci and
 * the platinum items.
 */
package net.gardeto.goety_invaded.init;

import com.Polarice3.Goety.common.items.ServantSpawnEggItem;

import net.gardeto.goety_invaded.item.PrimalSoul;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class GoetyInvadedModItemRegistry {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("goety_invaded");

	/**
	 * The constructor reference serves as the supplier, so the soul is built when the register is
	 * processed. The creative tab reads this holder for its icon.
	 */
	public static final DeferredHolder<Item, Item> PRIMAL_SOUL = REGISTRY.register("primal_soul", PrimalSoul::new);

	/**
	 * The two ints are the egg's base and spot colours. The entity holder is passed unresolved
	 * rather than through get(), so no entity type is looked up while this item is constructed.
	 */
	public static final DeferredHolder<Item, ServantSpawnEggItem> PROVOKER_SERVANT_SPAWN_EGG = REGISTRY.register("provoker_servant_spawn_egg",
			() -> new ServantSpawnEggItem(GoetyInvadedModEntities.PROVOKER_SERVANT, -6724096, -3355444, egg()));

	public static final DeferredHolder<Item, ServantSpawnEggItem> BASHER_SERVANT_SPAWN_EGG = REGISTRY.register("basher_servant_spawn_egg",
			() -> new ServantSpawnEggItem(GoetyInvadedModEntities.BASHER_SERVANT, -6710887, -13261, egg()));

	public static final DeferredHolder<Item, ServantSpawnEggItem> SORCERER_SERVANT_SPAWN_EGG = REGISTRY.register("sorcerer_servant_spawn_egg",
			() -> new ServantSpawnEggItem(GoetyInvadedModEntities.SORCERER_SERVANT, -6750106, -13312, egg()));

	public static final DeferredHolder<Item, ServantSpawnEggItem> ARCHIVIST_SERVANT_SPAWN_EGG = REGISTRY.register("archivist_servant_spawn_egg",
			() -> new ServantSpawnEggItem(GoetyInvadedModEntities.ARCHIVIST_SERVANT, -3407872, -10066177, egg()));

	public static final DeferredHolder<Item, ServantSpawnEggItem> INQUISITOR_SERVANT_SPAWN_EGG = REGISTRY.register("inquisitor_servant_spawn_egg",
			() -> new ServantSpawnEggItem(GoetyInvadedModEntities.INQUISITOR_SERVANT, -6710887, -1, egg()));

	public static final DeferredHolder<Item, ServantSpawnEggItem> MARAUDER_SERVANT_SPAWN_EGG = REGISTRY.register("marauder_servant_spawn_egg",
			() -> new ServantSpawnEggItem(GoetyInvadedModEntities.MARAUDER_SERVANT, -11266553, -3342337, egg()));

	public static final DeferredHolder<Item, ServantSpawnEggItem> INVOKER_SERVANT_SPAWN_EGG = REGISTRY.register("invoker_servant_spawn_egg",
			() -> new ServantSpawnEggItem(GoetyInvadedModEntities.INVOKER_SERVANT, -13421773, -3355648, egg()));

	public static final DeferredHolder<Item, ServantSpawnEggItem> ALCHEMIST_SERVANT_SPAWN_EGG = REGISTRY.register("alchemist_servant_spawn_egg",
			() -> new ServantSpawnEggItem(GoetyInvadedModEntities.ALCHEMIST_SERVANT, -10092442, -16738048, egg()));

	public static final DeferredHolder<Item, ServantSpawnEggItem> FIRECALLER_SERVANT_SPAWN_EGG = REGISTRY.register("firecaller_servant_spawn_egg",
			() -> new ServantSpawnEggItem(GoetyInvadedModEntities.FIRECALLER_SERVANT, -39373, -205, egg()));

	public static final DeferredHolder<Item, ServantSpawnEggItem> NECROMANCER_SERVANT_SPAWN_EGG = REGISTRY.register("necromancer_servant_spawn_egg",
			() -> new ServantSpawnEggItem(GoetyInvadedModEntities.NECROMANCER_SERVANT, -13754350, -10072064, egg()));

	/**
	 * This egg pairs with the surrendered servant type, which has no entry in the entity placement
	 * or attribute handlers.
	 */
	public static final DeferredHolder<Item, ServantSpawnEggItem> SURRENDERED_SERVANT_SPAWN_EGG = REGISTRY.register("surrendered_servant_spawn_egg",
			() -> new ServantSpawnEggItem(GoetyInvadedModEntities.SURRENDERED_SERVANT, 11260369, -13159, egg()));

	/**
	 * Returns a new Properties object on each call, so no two eggs share one mutable properties
	 * instance; each egg gets default settings.
	 */
	public static Item.Properties egg() {
		return new Item.Properties();
	}
}
