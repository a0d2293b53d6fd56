/*
 * Draws the necromancer servant with the standard illager servant model at 15/16 scale. Layers are
 * applied in order: hierarchical armor, a necromancer armor layer built from the baked model set,
 * and a held-item layer that draws only during spellcasting. The skin is the servant texture for a
 * non-hostile servant with the config flag on, and the original otherwise.
 */
package net.gardeto.goety_invaded.client.renderer;

import com.Polarice3.Goety.client.render.ModModelLayer;
import com.Polarice3.Goety.client.render.layer.HierarchicalArmorLayer;
import com.Polarice3.Goety.client.render.model.IllagerServantModel;
import com.mojang.blaze3d.vertex.PoseStack;

import fuzs.illagerinvasion.IllagerInvasion;

import net.gardeto.goety_invaded.GoetyInvadedMod;
import net.gardeto.goety_invaded.configuration.GIConfiguration;
import net.gardeto.goety_invaded.entity.NecromancerServantEntity;
import net.gardeto.goety_invaded.model.layer.NecromancerServantArmorLayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class NecromancerServantRenderer extends MobRenderer<NecromancerServantEntity, IllagerServantModel<NecromancerServantEntity>> {
    private final ResourceLocation TEXTURE = GoetyInvadedMod.location("textures/entities/necromancer_servant.png");
    private final ResourceLocation ORIGINAL = IllagerInvasion.id("textures/entity/necromancer.png");
    public NecromancerServantRenderer(EntityRendererProvider.Context context) {
        super(context, new IllagerServantModel<>(context.bakeLayer(ModModelLayer.ILLAGER_SERVANT)), 0.5F);
        this.addLayer(new HierarchicalArmorLayer<>(this, context));
        // Added after the hierarchical armor layer, so it is drawn after it each frame.
        this.addLayer(new NecromancerServantArmorLayer(this, context.getModelSet()));
        this.addLayer(new ItemInHandLayer<NecromancerServantEntity, IllagerServantModel<NecromancerServantEntity>>(this, context.getItemInHandRenderer()) {
            public void render(PoseStack matrixStack, MultiBufferSource vertexConsumerProvider, int packedLight, NecromancerServantEntity necromancer, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
                // Outside casting the layer draws nothing, so any held item stays hidden.
                if (necromancer.isCastingSpell()) {
                    super.render(matrixStack, vertexConsumerProvider, packedLight, necromancer, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
                }
            }
        });
    }

    protected void scale(NecromancerServantEntity entity, PoseStack matrixStackIn, float partialTickTime) {
        // 0.9375 is 15/16, about 94% size, the same as the archivist and marauder servants.
        float scale = 0.9375F;
        matrixStackIn.scale(scale, scale, scale);
    }

    /**
     * Returns the location of an entity's texture.
     */
    @Override
    public ResourceLocation getTextureLocation(NecromancerServantEntity entity) {
        // Hostile necromancer servants always use the original texture, whatever the config says.
        if (!entity.isHostile() && GIConfiguration.NECROMANCER_SERVANT_TEXTURE.get()) {
            return TEXTURE;
        } else {
            return ORIGINAL;
        }
    }

}
