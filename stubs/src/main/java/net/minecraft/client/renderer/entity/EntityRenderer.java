// Stand-in for Minecraft's EntityRenderer: texture, offset and a render call that draws nothing by itself.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public abstract class EntityRenderer<T extends Entity> {
	protected EntityRenderer(EntityRendererProvider.Context context) {
	}

	/**
	 * Empty; Minecraft's draws the name tag here.
	 */
	public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
	}

	public Vec3 getRenderOffset(T entity, float partialTick) {
		return Vec3.ZERO;
	}

	public abstract ResourceLocation getTextureLocation(T entity);
}
