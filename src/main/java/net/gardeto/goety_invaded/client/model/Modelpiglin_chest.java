/*
 * Builds a one-part model layer holding a single box named chest, to be baked under
 * LAYER_LOCATION.
 */
package net.gardeto.goety_invaded.client.model;

import net.gardeto.goety_invaded.GoetyInvadedMod;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

public class Modelpiglin_chest {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(GoetyInvadedMod.location("modelpiglin_chest"), "main");

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// The box is 10 by 12 by 6 units and starts at x -5, so it is centred on the root; the 1.0
		// deformation inflates every face outward by one unit so it sits over a body of the same
		// size.
		meshdefinition.getRoot().addOrReplaceChild("chest", CubeListBuilder.create().texOffs(16, 16).addBox(-5.0F, 0.0F, -3.0F, 10.0F, 12.0F, 6.0F, new CubeDeformation(1.0F)), PartPose.ZERO);
		// Texture coordinates are read against a 64 by 64 sheet, and texOffs(16, 16) picks where
		// the box's faces begin on it.
		return LayerDefinition.create(meshdefinition, 64, 64);
	}
}
