/*
 * Draws the marauder servant with the standard illager servant model at 15/16 scale. It adds
 * hierarchical armor and a held-item layer that shows items in every state. The skin is chosen
 * from the two fields by the entity's hostility and the marauder config flag.
 */
package net.gardeto.goety_invaded.client.renderer;

import com.Polarice3.Goety.client.render.ModModelLayer;
import com.Polarice3.Goety.client.render.layer.HierarchicalArmorLayer;
import com.Polarice3.Goety.client.render.model.IllagerServantModel;
import com.mojang.blaze3d.vertex.PoseStack;

import fuzs.illagerinvasion.IllagerInvasion;

import net.gardeto.goety_invaded.GoetyInvadedMod;
import net.gardeto.goety_invaded.configuration.GIConfiguration;
import net.gardeto.goety_invaded.entity.MarauderServantEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class MarauderServantRenderer<T extends MarauderServantEntity> extends MobRenderer<T, IllagerServantModel<T>> {
    private final ResourceLocation TEXTURE = GoetyInvadedMod.location("textures/entities/savager_servant.png");
    private final ResourceLocation ORIGINAL = IllagerInvasion.id("textures/entity/savager.png");

    public MarauderServantRenderer(EntityRendererProvider.Context context) {
        super(context, new IllagerServantModel<T>(context.bakeLayer(ModModelLayer.ILLAGER_SERVANT)), 0.5F);
        this.addLayer(new HierarchicalArmorLayer<>(this, context));
        // No override, so held items are always drawn, unlike the spellcaster servants' gated
        // layers.
        this.addLayer(new ItemInHandLayer(this, context.getItemInHandRenderer()));
    }

    protected void scale(T entity, PoseStack matrixStackIn, float partialTickTime) {
        // 0.9375 draws the body at 15/16, about 94% of full size.
        float scale = 0.9375F;
        matrixStackIn.scale(scale, scale, scale);
    }

    /**
     * Returns the servant texture only when the servant is not hostile and the marauder config
     * flag is on; otherwise returns the original texture.
     */
    public ResourceLocation getTextureLocation(T entity) {
        if (!entity.isHostile() && GIConfiguration.MARAUDER_SERVANT_TEXTURE.get()) {
            return TEXTURE;
        } else {
            return ORIGINAL;
        }
    }
}
