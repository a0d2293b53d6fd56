// Stand-in for Minecraft's LayerDefinitions: the host layers (vanilla's, and Goety's own) the mod's renderers bake.
package net.minecraft.client.model.geom;

import java.util.Map;

import com.Polarice3.Goety.client.render.ModModelLayer;
import com.Polarice3.Goety.client.render.model.IllagerServantModel;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

public class LayerDefinitions {
	/**
	 * Unlike vanilla, holds seven layers, one of them Goety's, and the three skeleton layers share
	 * one definition.
	 */
	public static Map<ModelLayerLocation, LayerDefinition> createRoots() {
		LayerDefinition skeleton = LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F), 64, 32);
		return Map.of(ModelLayers.BOOK, LayerDefinition.create(new MeshDefinition(), 64, 32), ModelLayers.EVOKER_FANGS, LayerDefinition.create(new MeshDefinition(), 64, 32),
				ModelLayers.WITHER_SKULL, LayerDefinition.create(new MeshDefinition(), 64, 64),
				ModelLayers.SKELETON, skeleton, ModelLayers.SKELETON_INNER_ARMOR, skeleton, ModelLayers.SKELETON_OUTER_ARMOR, skeleton,
				ModModelLayer.ILLAGER_SERVANT, IllagerServantModel.createBodyLayer());
	}
}
