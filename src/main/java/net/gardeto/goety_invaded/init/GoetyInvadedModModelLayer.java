/*
 * Names the baked model layers that the servant renderers bake and draw. Each constant pairs a
 * model id in the mod's namespace with a layer name: "main" for the body, "armor" for armour. The
 * Invoker and Necromancer servant ids are shared between layers, so only the layer name tells
 * those locations apart.
 */
package net.gardeto.goety_invaded.init;

import net.gardeto.goety_invaded.GoetyInvadedMod;
import net.minecraft.client.model.geom.ModelLayerLocation;

public class GoetyInvadedModModelLayer {
	public static final ModelLayerLocation INVOKER_SERVANT = create("invoker_servant", "main");
	public static final ModelLayerLocation INVOKER_SERVANT_ARMOR = create("invoker_servant", "armor");
	public static final ModelLayerLocation NECROMANCER_SERVANT_ARMOR = create("necromancer_servant", "armor");
	public static final ModelLayerLocation BRIM_HAT_ILLAGER_SERVANT = create("brim_hat_illager_servant", "main");
	public static final ModelLayerLocation STAFF_ILLAGER_SERVANT = create("staff_illager_servant", "main");
	public static final ModelLayerLocation ARMORED_ILLAGER_SERVANT = create("armored_illager_servant", "main");
	public static final ModelLayerLocation HAT_ILLAGER_SERVANT = create("hat_illager_servant", "main");

	/**
	 * The model id goes through GoetyInvadedMod.location, so every layer id sits in the mod's own
	 * namespace.
	 */
	private static ModelLayerLocation create(String model, String layer) {
		return new ModelLayerLocation(GoetyInvadedMod.location(model), layer);
	}
}
