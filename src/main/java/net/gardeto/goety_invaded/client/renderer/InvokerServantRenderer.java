/*
 * Draws the invoker servant. Its render override lifts and bobs the body and scales it to 95%
 * before handing off to the mob renderer, and it casts no shadow. Layers are drawn in the order
 * they are added: the gold layer, the invoker armor layer, hierarchical armor, then held items.
 * Held items show only while a spell is being cast. The skin follows the same hostility-and-config
 * rule as the other servant renderers.
 */
package net.gardeto.goety_invaded.client.renderer;

import com.Polarice3.Goety.client.render.layer.HierarchicalArmorLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import fuzs.illagerinvasion.IllagerInvasion;

import net.gardeto.goety_invaded.GoetyInvadedMod;
import net.gardeto.goety_invaded.configuration.GIConfiguration;
import net.gardeto.goety_invaded.entity.InvokerServantEntity;
import net.gardeto.goety_invaded.init.GoetyInvadedModModelLayer;
import net.gardeto.goety_invaded.model.InvokerServantModel;
import net.gardeto.goety_invaded.model.layer.InvokerServantArmorLayer;
import net.gardeto.goety_invaded.model.layer.InvokerServantGoldLayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class InvokerServantRenderer extends MobRenderer<InvokerServantEntity, InvokerServantModel<InvokerServantEntity>> {
    private final ResourceLocation TEXTURE = GoetyInvadedMod.location("textures/entities/invoker_servant.png");
    private final ResourceLocation ORIGINAL = IllagerInvasion.id("textures/entity/invoker.png");

    public InvokerServantRenderer(EntityRendererProvider.Context context) {
        // A shadow radius of 0 means no shadow is drawn under the raised body.
        super(context, new InvokerServantModel<>(context.bakeLayer(GoetyInvadedModModelLayer.INVOKER_SERVANT)), 0.0F);

        // Added first, so it is drawn before both armor layers and the held item each frame.
        this.addLayer(new InvokerServantGoldLayer<>(this));
        this.addLayer(new InvokerServantArmorLayer((this), context.getModelSet()));
        this.addLayer(new HierarchicalArmorLayer<>(this, context));
        this.addLayer(new ItemInHandLayer<InvokerServantEntity, InvokerServantModel<InvokerServantEntity>>(this, context.getItemInHandRenderer()) {
            @Override
            public void render(PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn, InvokerServantEntity illager, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
                // Outside spellcasting the layer draws nothing, hiding any held item.
                if (illager.isCastingSpell()) {
                    super.render(matrixStackIn, bufferIn, packedLightIn, illager, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
                }
            }
        });
    }

    @Override
    public void render(InvokerServantEntity invoker, float entityYaw, float partialTicks, PoseStack matrixStack, MultiBufferSource vertexConsumerProvider, int packedLight) {
        float bobSpeed = 0.076F;
        // The sine completes one cycle every 2π/0.076, about 83 ticks. 1.5 times DEG_TO_RAD gives
        // an amplitude of about 0.026, so the lift below ranges roughly from 0.274 to 0.326.
        float bobOffset = Mth.sin(invoker.tickCount * bobSpeed) * 1.5F * Mth.DEG_TO_RAD;
        // Lifts the body 0.3 plus the bob before scaling, so the offset itself is not shrunk by
        // 0.95. Both stay inside this pose, so the fire overlay and hitbox drawn afterwards are not
        // moved or shrunk.
        matrixStack.pushPose();
        matrixStack.translate(0.0D, 0.3 + bobOffset, 0.0D);
        matrixStack.scale(0.95F, 0.95F, 0.95F);
        super.render(invoker, entityYaw, partialTicks, matrixStack, vertexConsumerProvider, packedLight);
        matrixStack.popPose();
    }


    @Override
    public ResourceLocation getTextureLocation(InvokerServantEntity entity) {
        // Servant texture only for a non-hostile invoker servant with the config flag on; a
        // hostile one always gets the original.
        if (!entity.isHostile() && GIConfiguration.INVOKER_SERVANT_TEXTURE.get()) {
            return TEXTURE;
        } else {
            return ORIGINAL;
        }
    }
}
