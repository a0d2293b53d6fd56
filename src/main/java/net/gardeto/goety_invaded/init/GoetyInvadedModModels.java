package net.gardeto.goety_invaded.init;

import net.gardeto.goety_invaded.client.model.Modelpiglin_chest;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(value = Dist.CLIENT)
public class GoetyInvadedModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// Must run before renderers that bake this layer are created, which is why it is
		// registered in the layer-definitions event.
		event.registerLayerDefinition(Modelpiglin_chest.LAYER_LOCATION, Modelpiglin_chest::createBodyLayer);
	}
}
