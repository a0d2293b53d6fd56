// Stand-in for Goety's HierarchicalArmorLayer: armor worn on a hierarchical model; draws nothing.
package com.Polarice3.Goety.client.render.layer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

public class HierarchicalArmorLayer<T extends LivingEntity, M extends EntityModel<T> & HierarchicalArmor> extends RenderLayer<T, M> {
	public HierarchicalArmorLayer(RenderLayerParent<T, M> renderer, EntityRendererProvider.Context context) {
		super(renderer);
	}
}
