/*
 * Draws the firecaller servant with a staff illager servant model at 90% scale and a hierarchical
 * armor layer. It picks the skin from entity state and a config flag. Unlike the other servant
 * renderers beside it, it adds no held-item layer.
 */
package net.gardeto.goety_invaded.client.renderer;

import com.Polarice3.Goety.client.render.layer.HierarchicalArmorLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import fuzs.illagerinvasion.IllagerInvasion;

import net.gardeto.goety_invaded.GoetyInvadedMod;
import net.gardeto.goety_invaded.configuration.GIConfiguration;
import net.gardeto.goety_invaded.entity.FirecallerServantEntity;
import net.gardeto.goety_invaded.init.GoetyInvadedModModelLayer;
import net.gardeto.goety_invaded.model.IllagerServantWithStaffModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class FirecallerServantRenderer<T extends FirecallerServantEntity> extends MobRenderer<T, IllagerServantWithStaffModel<T>> {
    private final ResourceLocation TEXTURE = GoetyInvadedMod.location("textures/entities/firecaller_servant.png");
    private final ResourceLocation ORIGINAL = IllagerInvasion.id("textures/entity/firecaller.png");

    public FirecallerServantRenderer(EntityRendererProvider.Context context) {
        super(context, new IllagerServantWithStaffModel<>(context.bakeLayer(GoetyInvadedModModelLayer.STAFF_ILLAGER_SERVANT)), 0.5F);
        this.addLayer(new HierarchicalArmorLayer<>(this, context));
        // Set once on the shared model. The collar's visibility is left untouched here.
        this.getModel().getHat().visible = true;
    }

    protected void scale(T entity, PoseStack matrixStackIn, float partialTickTime) {
        // 0.9 shrinks the body by 10% on every axis.
        float scale = 0.9F;
        matrixStackIn.scale(scale, scale, scale);
    }

    /**
     * Returns the location of an entity's texture.
     */
    @Override
    public ResourceLocation getTextureLocation(T entity) {
        // A hostile firecaller servant always gets the original texture; for any other, the config
        // flag decides.
        if (!entity.isHostile() && GIConfiguration.FIRECALLER_SERVANT_TEXTURE.get()) {
            return TEXTURE;
        } else {
            return ORIGINAL;
        }
    }
}
