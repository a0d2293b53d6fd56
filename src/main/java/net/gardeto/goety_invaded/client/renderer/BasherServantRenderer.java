/*
 * Draws the Basher servant on Goety's shared illager-servant model, with armour and held-item
 * layers. It shrinks the body slightly and picks between this mod's texture and the original
 * Illager Invasion one, depending on hostility and a config switch.
 */
package net.gardeto.goety_invaded.client.renderer;

import com.Polarice3.Goety.client.render.ModModelLayer;
import com.Polarice3.Goety.client.render.layer.HierarchicalArmorLayer;
import com.Polarice3.Goety.client.render.model.IllagerServantModel;
import com.mojang.blaze3d.vertex.PoseStack;

import fuzs.illagerinvasion.IllagerInvasion;

import net.gardeto.goety_invaded.GoetyInvadedMod;
import net.gardeto.goety_invaded.configuration.GIConfiguration;
import net.gardeto.goety_invaded.entity.BasherServantEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class BasherServantRenderer<T extends BasherServantEntity> extends MobRenderer<T, IllagerServantModel<T>> {
    /**
     * Used only for non-hostile servants, and only while the config option is on.
     */
    private final ResourceLocation TEXTURE = GoetyInvadedMod.location("textures/entities/basher_servant.png");
    private final ResourceLocation ORIGINAL = IllagerInvasion.id("textures/entity/basher.png");

    public BasherServantRenderer(EntityRendererProvider.Context context) {
        // The 0.5 passed to MobRenderer is the shadow radius.
        super(context, new IllagerServantModel<>(context.bakeLayer(ModModelLayer.ILLAGER_SERVANT)), 0.5F);
        this.addLayer(new HierarchicalArmorLayer<>(this, context));
        this.addLayer(new ItemInHandLayer<>(this, context.getItemInHandRenderer()));
    }

    protected void scale(T entity, PoseStack matrixStackIn, float partialTickTime) {
        // 0.9375 is 15/16, so the whole body is drawn at 15/16 of the model's size.
        float scale = 0.9375F;
        matrixStackIn.scale(scale, scale, scale);
    }

    @Override
    public ResourceLocation getTextureLocation(T entity) {
        // A hostile servant always wears the original Basher texture; a non-hostile one also wears
        // it when BASHER_SERVANT_TEXTURE is false.
        if (!entity.isHostile() && GIConfiguration.BASHER_SERVANT_TEXTURE.get()) {
            return TEXTURE;
        } else {
            return ORIGINAL;
        }
    }
}
