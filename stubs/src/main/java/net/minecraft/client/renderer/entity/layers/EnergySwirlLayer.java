// Stand-in for Minecraft's EnergySwirlLayer: while the mob is powered, poses its own model and asks for the swirl render type.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.PowerableMob;

public abstract class EnergySwirlLayer<T extends Entity & PowerableMob, M extends EntityModel<T>> extends RenderLayer<T, M> {
	public EnergySwirlLayer(RenderLayerParent<T, M> renderer) {
		super(renderer);
	}

	@Override
	public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
		if (entity.isPowered()) {
			// Vanilla first copies the parent model's properties into this model; skipped here.
			this.model().setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			// Vanilla takes both offsets modulo 1; not here.
			this.model().renderToBuffer(poseStack, buffer.getBuffer(RenderType.energySwirl(this.getTextureLocation(), this.xOffset(ageInTicks), ageInTicks * 0.01F)), packedLight, 0);
		}
	}

	protected abstract float xOffset(float tickCount);

	protected abstract ResourceLocation getTextureLocation();

	protected abstract EntityModel<T> model();
}
