/*
 * Draws the inquisitor servant with an armored illager servant model enlarged to 110%. It adds
 * hierarchical armor and a held-item layer with no condition, so held items show in every state.
 * The skin is the servant texture only for a non-hostile servant with its config flag on, and the
 * original otherwise.
 */
package net.gardeto.goety_invaded.client.renderer;

import com.Polarice3.Goety.client.render.layer.HierarchicalArmorLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import fuzs.illagerinvasion.IllagerInvasion;

import net.gardeto.goety_invaded.GoetyInvadedMod;
import net.gardeto.goety_invaded.configuration.GIConfiguration;
import net.gardeto.goety_invaded.entity.InquisitorServantEntity;
import net.gardeto.goety_invaded.init.GoetyInvadedModModelLayer;
import net.gardeto.goety_invaded.model.ArmoredIllagerServantModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class InquisitorServantRenderer<T extends InquisitorServantEntity> extends MobRenderer<T, ArmoredIllagerServantModel<T>> {
    private final ResourceLocation TEXTURE = GoetyInvadedMod.location("textures/entities/inquisitor_servant.png");
    private final ResourceLocation ORIGINAL = IllagerInvasion.id("textures/entity/inquisitor.png");

    public InquisitorServantRenderer(EntityRendererProvider.Context context) {
        super(context, new ArmoredIllagerServantModel<>(context.bakeLayer(GoetyInvadedModModelLayer.ARMORED_ILLAGER_SERVANT)), 0.5F);
        this.addLayer(new HierarchicalArmorLayer<>(this, context));

        // The stock layer is used without an override, so held items are drawn whether or not the
        // servant is fighting or casting.
        this.addLayer(new ItemInHandLayer(this, context.getItemInHandRenderer()));
    }

    protected void scale(T entity, PoseStack matrixStackIn, float partialTickTime) {
        // 1.1 enlarges the body by 10%, the only scale above 1 among these servant renderers.
        float scale = 1.1F;
        matrixStackIn.scale(scale, scale, scale);
    }

    /**
     * Returns the location of an entity's texture.
     */
    @Override
    public ResourceLocation getTextureLocation(T entity) {
        // Hostility overrides the config, so a hostile inquisitor servant always uses the original
        // texture.
        if (!entity.isHostile() && GIConfiguration.INQUISITOR_SERVANT_TEXTURE.get()) {
            return TEXTURE;
        } else {
            return ORIGINAL;
        }
    }


}
