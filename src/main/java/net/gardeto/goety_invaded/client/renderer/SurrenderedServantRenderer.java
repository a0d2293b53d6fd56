/*
 * Draws the surrendered servant mob as a humanoid built from skeleton model layers, shrunk to 85
 * percent and lowered. Armor is drawn by an armor layer that uses separate inner and outer models.
 * The texture is chosen per frame from the entity's hostility and charging state plus a config
 * toggle, falling back to the Illager Invasion surrendered textures.
 */
package net.gardeto.goety_invaded.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import fuzs.illagerinvasion.IllagerInvasion;

import net.gardeto.goety_invaded.GoetyInvadedMod;
import net.gardeto.goety_invaded.configuration.GIConfiguration;
import net.gardeto.goety_invaded.entity.SurrenderedServantEntity;
import net.gardeto.goety_invaded.model.SurrenderedServantModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

public class SurrenderedServantRenderer extends HumanoidMobRenderer<SurrenderedServantEntity, SurrenderedServantModel<SurrenderedServantEntity>> {
    private static final ResourceLocation ALLY_SURRENDERED_LOCATION = GoetyInvadedMod.location("textures/entities/ally_surrendered.png");
    private static final ResourceLocation ALLY_SURRENDERED_CHARGE_LOCATION = GoetyInvadedMod.location("textures/entities/ally_surrendered_charge.png");
    private static final ResourceLocation SURRENDERED_LOCATION = IllagerInvasion.id("textures/entity/surrendered.png");
    private static final ResourceLocation SURRENDERED_CHARGE_LOCATION = IllagerInvasion.id("textures/entity/surrendered_charge.png");

    public SurrenderedServantRenderer(EntityRendererProvider.Context context) {
        // The default constructor reuses the vanilla skeleton body and armor layers, so the model
        // geometry matches a skeleton's.
        this(context, ModelLayers.SKELETON, ModelLayers.SKELETON_INNER_ARMOR, ModelLayers.SKELETON_OUTER_ARMOR);
    }

    public SurrenderedServantRenderer(EntityRendererProvider.Context context, ModelLayerLocation modelLayerLocation, ModelLayerLocation innerArmorModelLayer, ModelLayerLocation outerArmorModelLayer) {
        // The 0.5 is the shadow radius passed to the mob renderer.
        super(context, new SurrenderedServantModel<>(context.bakeLayer(modelLayerLocation)), 0.5F);
        // Each armor layer location is baked into its own model, because the armor layer draws
        // leggings with the inner model and the other slots with the outer one.
        this.addLayer(new HumanoidArmorLayer(this, new SurrenderedServantModel<>(context.bakeLayer(innerArmorModelLayer)), new SurrenderedServantModel<>(context.bakeLayer(outerArmorModelLayer)), context.getModelManager()));
    }

    @Override
    protected void scale(SurrenderedServantEntity entity, PoseStack matrixStack, float partialTicks) {
        // The uniform scale shrinks the whole model, armor included, to 85 percent of its built
        // size.
        matrixStack.scale(0.85f, 0.85f, 0.85f);
    }

    @Override
    public Vec3 getRenderOffset(SurrenderedServantEntity entity, float partialTick) {
        // This fixed downward offset of 0.35 blocks ignores the partial tick, so the drawn model
        // always sits that far below the entity's position.
        return new Vec3(0.0D, -0.35D, 0.0D);
    }

    @Override
    public ResourceLocation getTextureLocation(SurrenderedServantEntity surrendered) {
        // The ally textures are used only when the servant is not hostile and the config option is
        // on; a hostile servant, or a disabled option, gets the Illager Invasion textures.
        if (!surrendered.isHostile() && GIConfiguration.SURRENDERED_SERVANT_TEXTURE.get()) {
            return surrendered.isCharging() ? ALLY_SURRENDERED_CHARGE_LOCATION : ALLY_SURRENDERED_LOCATION;
        }
        // Example: a hostile servant that is charging gets the surrendered charge texture even
        // when the option is on.
        return surrendered.isCharging() ? SURRENDERED_CHARGE_LOCATION : SURRENDERED_LOCATION;
    }
}
