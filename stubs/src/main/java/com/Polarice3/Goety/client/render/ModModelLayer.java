// Stand-in for Goety's ModModelLayer: only the servant layer this mod bakes.
package com.Polarice3.Goety.client.render;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class ModModelLayer {
	public static final ModelLayerLocation ILLAGER_SERVANT = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("goety", "illager_servant"), "main");
}
