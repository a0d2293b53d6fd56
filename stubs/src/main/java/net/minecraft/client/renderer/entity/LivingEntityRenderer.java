// Stand-in for Minecraft's LivingEntityRenderer: render runs scale, setupAnim (no limb swing), the model's pass and the layers; draws nothing.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
	protected M model;
	protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

	public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context);
		this.model = model;
	}

	public final boolean addLayer(RenderLayer<T, M> layer) {
		return this.layers.add(layer);
	}

	@Override
	public M getModel() {
		return this.model;
	}

	protected void scale(T entity, PoseStack poseStack, float partialTick) {
	}

	@Override
	public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		// Vanilla interpolates these and subtracts body yaw, not getYRot.
		float ageInTicks = entity.tickCount + partialTick, netHeadYaw = entity.getYHeadRot() - entity.getYRot(), headPitch = entity.getXRot();
		this.scale(entity, poseStack, partialTick);
		// Vanilla passes the walk animation's limb swing; here it is always zero.
		this.model.setupAnim(entity, 0.0F, 0.0F, ageInTicks, netHeadYaw, headPitch);
		// Overlay is fixed at 0 here.
		this.model.renderToBuffer(poseStack, buffer.getBuffer(this.model.renderType(this.getTextureLocation(entity))), packedLight, 0);
		for (RenderLayer<T, M> layer : this.layers)
			layer.render(poseStack, buffer, packedLight, entity, 0.0F, 0.0F, partialTick, ageInTicks, netHeadYaw, headPitch);
	}
}
