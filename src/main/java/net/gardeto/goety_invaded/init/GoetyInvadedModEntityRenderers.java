/*
 * Binds a renderer factory to each entity type of the entity registry, on the client only. The
 * handler runs during the mod-bus renderer registration event and resolves each DeferredHolder
 * with get(), so entity types must already be registered when it fires. It covers all sixteen
 * types the entity registry declares, one call each.
 */
package net.gardeto.goety_invaded.init;

import net.gardeto.goety_invaded.client.renderer.AlchemistServantRenderer;
import net.gardeto.goety_invaded.client.renderer.ArchivistServantRenderer;
import net.gardeto.goety_invaded.client.renderer.BasherServantRenderer;
import net.gardeto.goety_invaded.client.renderer.FirecallerServantRenderer;
import net.gardeto.goety_invaded.client.renderer.FlyingMagmaRenderer;
import net.gardeto.goety_invaded.client.renderer.InquisitorServantRenderer;
import net.gardeto.goety_invaded.client.renderer.InvokerFangsRenderer;
import net.gardeto.goety_invaded.client.renderer.InvokerServantRenderer;
import net.gardeto.goety_invaded.client.renderer.MarauderServantRenderer;
import net.gardeto.goety_invaded.client.renderer.NecromancerServantRenderer;
import net.gardeto.goety_invaded.client.renderer.ProvokerServantRenderer;
import net.gardeto.goety_invaded.client.renderer.SkullBoltRenderer;
import net.gardeto.goety_invaded.client.renderer.SorcererServantRenderer;
import net.gardeto.goety_invaded.client.renderer.SurrenderedServantRenderer;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * value = Dist.CLIENT keeps this class from being loaded on a dedicated server, which lacks the
 * client renderer classes it references.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class GoetyInvadedModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Each factory is a constructor reference. The event later calls it with a renderer
		// context to build the renderer, so no renderer exists yet at this point.
		event.registerEntityRenderer(GoetyInvadedModEntities.BASHER_SERVANT.get(), BasherServantRenderer::new);
		event.registerEntityRenderer(GoetyInvadedModEntities.INQUISITOR_SERVANT.get(), InquisitorServantRenderer::new);
		event.registerEntityRenderer(GoetyInvadedModEntities.SORCERER_SERVANT.get(), SorcererServantRenderer::new);
		event.registerEntityRenderer(GoetyInvadedModEntities.ALCHEMIST_SERVANT.get(), AlchemistServantRenderer::new);
		event.registerEntityRenderer(GoetyInvadedModEntities.MARAUDER_SERVANT.get(), MarauderServantRenderer::new);
		event.registerEntityRenderer(GoetyInvadedModEntities.PROVOKER_SERVANT.get(), ProvokerServantRenderer::new);
		event.registerEntityRenderer(GoetyInvadedModEntities.ARCHIVIST_SERVANT.get(), ArchivistServantRenderer::new);
		event.registerEntityRenderer(GoetyInvadedModEntities.SKULL_BOLT.get(), SkullBoltRenderer::new);
		event.registerEntityRenderer(GoetyInvadedModEntities.NECROMANCER_SERVANT.get(), NecromancerServantRenderer::new);
		event.registerEntityRenderer(GoetyInvadedModEntities.FLYING_MAGMA.get(), FlyingMagmaRenderer::new);
		event.registerEntityRenderer(GoetyInvadedModEntities.FIRECALLER_SERVANT.get(), FirecallerServantRenderer::new);
		event.registerEntityRenderer(GoetyInvadedModEntities.INVOKER_SERVANT.get(), InvokerServantRenderer::new);
		event.registerEntityRenderer(GoetyInvadedModEntities.SURRENDERED_SERVANT.get(), SurrenderedServantRenderer::new);
		// ThrownItemRenderer requires an entity that supplies an item, and it draws that item as a
		// camera-facing sprite. The owned potion therefore needs no renderer class of its own.
		event.registerEntityRenderer(GoetyInvadedModEntities.OWNED_POTION.get(), ThrownItemRenderer::new);
		// NoopRenderer draws nothing, so the effect cloud has no model or sprite of its own.
		event.registerEntityRenderer(GoetyInvadedModEntities.OWNED_EFFECT_CLOUD.get(), NoopRenderer::new);
		event.registerEntityRenderer(GoetyInvadedModEntities.INVOKER_FANG.get(), InvokerFangsRenderer::new);
	}
}
