/*
 * Draws the sorcerer servant with a hat illager servant model at 95% scale, hierarchical armor,
 * and a held-item layer gated on spellcasting. The hat is shown and the collar hidden on the
 * shared model. The skin is chosen between the servant texture and the original by entity state
 * and config.
 */
package net.gardeto.goety_invaded.client.renderer;

import com.Polarice3.Goety.client.render.layer.HierarchicalArmorLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import fuzs.illagerinvasion.IllagerInvasion;

import net.gardeto.goety_invaded.GoetyInvadedMod;
import net.gardeto.goety_invaded.configuration.GIConfiguration;
import net.gardeto.goety_invaded.entity.SorcererServantEntity;
import net.gardeto.goety_invaded.init.GoetyInvadedModModelLayer;
import net.gardeto.goety_invaded.model.HatIllagerServantModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class SorcererServantRenderer<T extends SorcererServantEntity> extends MobRenderer<T, HatIllagerServantModel<T>> {
    private final ResourceLocation TEXTURE = GoetyInvadedMod.location("textures/entities/sorcerer_servant.png");
    private final ResourceLocation ORIGINAL = IllagerInvasion.id("textures/entity/sorcerer.png");
    public SorcererServantRenderer(EntityRendererProvider.Context context) {
        // Shadow radius 0.5. The model is baked once and shared by every sorcerer servant this
        // renderer draws.
        super(context, new HatIllagerServantModel<>(context.bakeLayer(GoetyInvadedModModelLayer.HAT_ILLAGER_SERVANT)), 0.5F);
        this.addLayer(new HierarchicalArmorLayer<>(this, context));
        this.addLayer(new ItemInHandLayer<T, HatIllagerServantModel<T>>(this, context.getItemInHandRenderer()) {
            public void render(PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn, T illager, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
                // Held items appear only while casting; otherwise the layer draws nothing.
                if (illager.isCastingSpell()) {
                    super.render(matrixStackIn, bufferIn, packedLightIn, illager, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
                }

            }
        });
        // These flags sit on the shared model, so changing them here affects every sorcerer
        // servant drawn.
        this.getModel().getHat().visible = true;
        this.getModel().getCollar().visible = false;
    }

    protected void scale(T entity, PoseStack matrixStackIn, float partialTickTime) {
        // 0.95 shrinks the body by 5% on every axis.
        float scale = 0.95F;
        matrixStackIn.scale(scale, scale, scale);
    }

    /**
     * Returns the location of an entity's texture.
     */
    @Override
    public ResourceLocation getTextureLocation(T entity) {
        // Both conditions are needed for the servant texture; a hostile servant, or any servant
        // with the config flag off, gets the original.
        if (!entity.isHostile() && GIConfiguration.SORCERER_SERVANT_TEXTURE.get()) {
            return TEXTURE;
        } else {
            return ORIGINAL;
        }
    }

}
