/*
 * Draws a glowing gold overlay over the invoker servant every frame by rendering the parent
 * renderer's own model a second time with an eyes render type. render asks renderType which
 * texture to use: this mod's gold texture for a non-hostile servant when the texture config option
 * is on, otherwise the gold texture from the illager invasion assets.
 */
package net.gardeto.goety_invaded.model.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import fuzs.illagerinvasion.IllagerInvasion;

import net.gardeto.goety_invaded.GoetyInvadedMod;
import net.gardeto.goety_invaded.configuration.GIConfiguration;
import net.gardeto.goety_invaded.entity.InvokerServantEntity;
import net.gardeto.goety_invaded.model.InvokerServantModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class InvokerServantGoldLayer<T extends InvokerServantEntity> extends RenderLayer<T, InvokerServantModel<T>> {
    private static final ResourceLocation INVOKER_GOLD_LOCATION = GoetyInvadedMod.location("textures/entities/invoker_servant_gold.png");
    /**
     * Both render types are built once when the class loads and are shared by every entity this
     * layer draws.
     */
    private static final RenderType INVOKER_GOLD = RenderType.eyes(INVOKER_GOLD_LOCATION);

    private static final ResourceLocation ORIGINAL_GOLD_LOCATION = IllagerInvasion.id("textures/entity/invoker_gold.png");
    private static final RenderType ORIGINAL_GOLD = RenderType.eyes(ORIGINAL_GOLD_LOCATION);

    public InvokerServantGoldLayer(RenderLayerParent<T, InvokerServantModel<T>> renderLayerParent) {
        super(renderLayerParent);
    }

    @Override
    public void render(PoseStack matrixStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        VertexConsumer vertexConsumer = buffer.getBuffer(this.renderType(entity));
        // Reuses the parent model rather than a baked copy, so it keeps the pose the parent
        // renderer set up for this frame; a fixed light value is passed instead of packedLight, so
        // the overlay's lighting does not depend on that argument.
        this.getParentModel().renderToBuffer(matrixStack, vertexConsumer, 15728640, OverlayTexture.NO_OVERLAY);
    }

    public RenderType renderType(T entity) {
        // Both conditions must hold: a hostile servant, or any servant while the option is off,
        // falls through to the original texture.
        if (!entity.isHostile() && GIConfiguration.INVOKER_SERVANT_TEXTURE.get())
            return INVOKER_GOLD;
        return ORIGINAL_GOLD;
    }
}
