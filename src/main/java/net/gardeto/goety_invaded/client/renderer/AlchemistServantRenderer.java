/*
 * Draws the alchemist servant with a brimmed-hat illager model scaled to 95%, adding a
 * hierarchical armor layer and a held-item layer. The held item is drawn only while the servant is
 * aggressive or drinking. The skin switches between a servant texture and the IllagerInvasion
 * original, depending on the entity's hostility and a config flag.
 */
package net.gardeto.goety_invaded.client.renderer;

import com.Polarice3.Goety.client.render.layer.HierarchicalArmorLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import fuzs.illagerinvasion.IllagerInvasion;

import net.gardeto.goety_invaded.GoetyInvadedMod;
import net.gardeto.goety_invaded.configuration.GIConfiguration;
import net.gardeto.goety_invaded.entity.AlchemistServantEntity;
import net.gardeto.goety_invaded.init.GoetyInvadedModModelLayer;
import net.gardeto.goety_invaded.model.BrimmedHatIllagerServantModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class AlchemistServantRenderer<T extends AlchemistServantEntity> extends MobRenderer<T, BrimmedHatIllagerServantModel<T>> {
    private final ResourceLocation TEXTURE = GoetyInvadedMod.location("textures/entities/alchemist_servant.png");
    private final ResourceLocation ORIGINAL = IllagerInvasion.id("textures/entity/alchemist.png");
    public AlchemistServantRenderer(EntityRendererProvider.Context context) {
        // The 0.5F is the shadow radius. The model is baked once here, so every alchemist servant
        // this renderer draws shares it.
        super(context, new BrimmedHatIllagerServantModel<>(context.bakeLayer(GoetyInvadedModModelLayer.BRIM_HAT_ILLAGER_SERVANT)), 0.5F);
        this.addLayer(new HierarchicalArmorLayer<>(this, context));
        this.addLayer(new ItemInHandLayer<T, BrimmedHatIllagerServantModel<T>>(this, context.getItemInHandRenderer()) {
            public void render(PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn, T illager, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
                // Outside these two states the layer draws nothing, so any held item stays hidden
                // while the servant is idle.
                if (illager.isAggressive() || illager.isDrinking()) {
                    super.render(matrixStackIn, bufferIn, packedLightIn, illager, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
                }
            }
        });
        // These visibility flags are set once on the shared model, so they hold for every entity
        // this renderer draws.
        this.getModel().getHat().visible = true;
        this.getModel().getCollar().visible = false;
    }

    protected void scale(T entity, PoseStack matrixStackIn, float partialTickTime) {
        // The mob renderer applies this before drawing the model, and 0.95 shrinks the body by 5%
        // on every axis.
        float scale = 0.95F;
        matrixStackIn.scale(scale, scale, scale);
    }

    /**
     * Returns the location of an entity's texture.
     */
    @Override
    public ResourceLocation getTextureLocation(T entity) {
        // Both conditions must hold for the servant texture. A hostile alchemist servant gets the
        // original, and so does any servant while the config flag is off.
        if (!entity.isHostile() && GIConfiguration.ALCHEMIST_SERVANT_TEXTURE.get()) {
            return TEXTURE;
        } else {
            return ORIGINAL;
        }
    }
}
