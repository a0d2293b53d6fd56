/*
 * Renders the skull bolt projectile with the vanilla wither skull geometry and the Illager
 * Invasion skull bolt texture. It is drawn at full brightness so it glows, while the base
 * renderer's extras use the real light.
 */
package net.gardeto.goety_invaded.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import fuzs.illagerinvasion.IllagerInvasion;

import net.gardeto.goety_invaded.entity.SkullBoltEntity;
import net.minecraft.client.model.SkullModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class SkullBoltRenderer extends EntityRenderer<SkullBoltEntity> {
    private static final ResourceLocation TEXTURE = IllagerInvasion.id("textures/entity/skullbolt.png");
    private final SkullModel model;

    public SkullBoltRenderer(EntityRendererProvider.Context context) {
        super(context);
        // The wither skull layer supplies only the head shape; the texture is this file's own.
        this.model = new SkullModel(context.bakeLayer(ModelLayers.WITHER_SKULL));
    }

    @Override
    public void render(SkullBoltEntity entity, float entityYaw, float partialTicks, PoseStack matrixStack, MultiBufferSource buffer, int packedLight) {
        matrixStack.pushPose();
        // Flips x and y so the skull, built with y down like other models, stands upright.
        matrixStack.scale(-1.0F, -1.0F, 1.0F);
        // The first argument is the mouth animation, held at 0; yaw and pitch turn the skull to
        // the entity's rotation.
        this.model.setupAnim(0.0F, entity.getYRot(), entity.getXRot());
        // 15728880 is full sky and block light, so the skull glows whatever light is around it.
        this.model.renderToBuffer(matrixStack, buffer.getBuffer(this.model.renderType(TEXTURE)), 15728880, OverlayTexture.NO_OVERLAY);
        matrixStack.popPose();
        // super gets the real packedLight, so anything the base draws, such as a name tag, is lit
        // normally.
        super.render(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(SkullBoltEntity entity) {
        return TEXTURE;
    }
}
