/*
 * Draws the Provoker servant on Goety's shared illager-servant model, with armour and a held-item
 * layer that draws only in combat or while casting. The model is set once with the hat shown and
 * the collar hidden. The body is shrunk slightly, and the texture is chosen from hostility and a
 * config switch.
 */
package net.gardeto.goety_invaded.client.renderer;

import com.Polarice3.Goety.client.render.ModModelLayer;
import com.Polarice3.Goety.client.render.layer.HierarchicalArmorLayer;
import com.Polarice3.Goety.client.render.model.IllagerServantModel;
import com.mojang.blaze3d.vertex.PoseStack;

import fuzs.illagerinvasion.IllagerInvasion;

import net.gardeto.goety_invaded.GoetyInvadedMod;
import net.gardeto.goety_invaded.configuration.GIConfiguration;
import net.gardeto.goety_invaded.entity.ProvokerServantEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class ProvokerServantRenderer<T extends ProvokerServantEntity> extends MobRenderer<T, IllagerServantModel<T>> {
    private final ResourceLocation TEXTURE = GoetyInvadedMod.location("textures/entities/provoker_servant.png");
    private final ResourceLocation ORIGINAL = IllagerInvasion.id("textures/entity/provoker.png");

    public ProvokerServantRenderer(EntityRendererProvider.Context context) {
        super(context, new IllagerServantModel<>(context.bakeLayer(ModModelLayer.ILLAGER_SERVANT)), 0.5F);
        this.addLayer(new HierarchicalArmorLayer<>(this, context));
        // The anonymous subclass exists only to gate drawing; outside those states nothing in the
        // hands is rendered at all.
        this.addLayer(new ItemInHandLayer<T, IllagerServantModel<T>>(this, context.getItemInHandRenderer()) {
            public void render(PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn, T illager, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
                // The bow shows only while fighting or casting.
                if (illager.isAggressive() || illager.isCastingSpell()) {
                    super.render(matrixStackIn, bufferIn, packedLightIn, illager, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
                }
            }
        });
        // These set visibility on this renderer's own model instance once, at construction, so
        // they hold for every frame.
        this.getModel().getHat().visible = true;
        this.getModel().getCollar().visible = false;
    }

    protected void scale(T entity, PoseStack matrixStackIn, float partialTickTime) {
        // 15/16 scale, applied to the pose before the model is drawn.
        float scale = 0.9375F;
        matrixStackIn.scale(scale, scale, scale);
    }

    @Override
    public ResourceLocation getTextureLocation(T entity) {
        // A hostile servant always shows the original Provoker texture; a non-hostile one shows
        // this mod's texture only while PROVOKER_SERVANT_TEXTURE is true.
        if (!entity.isHostile() && GIConfiguration.PROVOKER_SERVANT_TEXTURE.get()) {
            return TEXTURE;
        } else {
            return ORIGINAL;
        }
    }
}
