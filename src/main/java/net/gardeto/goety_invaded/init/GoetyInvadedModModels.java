/*
 * Supplies the mesh for each model layer location during the client-only layer-definition event.
 * Renderers can then bake their models from these layers. Three of the layers come from the
 * invoker mesh at different inflations.
 */
package net.gardeto.goety_invaded.init;

import net.gardeto.goety_invaded.client.model.Modelpiglin_chest;
import net.gardeto.goety_invaded.model.ArmoredIllagerServantModel;
import net.gardeto.goety_invaded.model.BrimmedHatIllagerServantModel;
import net.gardeto.goety_invaded.model.HatIllagerServantModel;
import net.gardeto.goety_invaded.model.IllagerServantWithStaffModel;
import net.gardeto.goety_invaded.model.InvokerServantModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class GoetyInvadedModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(Modelpiglin_chest.LAYER_LOCATION, Modelpiglin_chest::createBodyLayer);
		// CubeDeformation.NONE keeps every cube at its declared size, giving the base body that
		// the armor layers below are measured against.
		event.registerLayerDefinition(GoetyInvadedModModelLayer.INVOKER_SERVANT, () -> InvokerServantModel.createBodyLayer(CubeDeformation.NONE));
		// The armor layers reuse the invoker body mesh inflated by 0.5, so the armor cubes sit
		// just outside the body. The necromancer armor layer takes this same inflated invoker
		// mesh.
		event.registerLayerDefinition(GoetyInvadedModModelLayer.INVOKER_SERVANT_ARMOR, () -> InvokerServantModel.createBodyLayer(new CubeDeformation(0.5F)));
		event.registerLayerDefinition(GoetyInvadedModModelLayer.NECROMANCER_SERVANT_ARMOR, () -> InvokerServantModel.createBodyLayer(new CubeDeformation(0.5F)));
		// These four layers take a method reference with no deformation argument, so each model
		// class fixes its own cube sizes.
		event.registerLayerDefinition(GoetyInvadedModModelLayer.BRIM_HAT_ILLAGER_SERVANT, BrimmedHatIllagerServantModel::createBodyLayer);
		event.registerLayerDefinition(GoetyInvadedModModelLayer.STAFF_ILLAGER_SERVANT, IllagerServantWithStaffModel::createBodyLayer);
		event.registerLayerDefinition(GoetyInvadedModModelLayer.ARMORED_ILLAGER_SERVANT, ArmoredIllagerServantModel::createBodyLayer);
		event.registerLayerDefinition(GoetyInvadedModModelLayer.HAT_ILLAGER_SERVANT, HatIllagerServantModel::createBodyLayer);
	}
}
