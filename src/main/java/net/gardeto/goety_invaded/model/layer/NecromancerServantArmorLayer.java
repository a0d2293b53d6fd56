/*
 * Draws a scrolling energy-swirl overlay over the necromancer servant, using a separately baked
 * armor copy of the illager servant model and a necromancer armor texture from the illager
 * invasion assets. Each frame, the inherited swirl layer calls xOffset, getTextureLocation and
 * model() to scroll, texture and draw the overlay.
 */
package net.gardeto.goety_invaded.model.layer;

import com.Polarice3.Goety.client.render.model.IllagerServantModel;

import fuzs.illagerinvasion.IllagerInvasion;

import net.gardeto.goety_invaded.entity.NecromancerServantEntity;
import net.gardeto.goety_invaded.init.GoetyInvadedModModelLayer;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EnergySwirlLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class NecromancerServantArmorLayer extends EnergySwirlLayer<NecromancerServantEntity, IllagerServantModel<NecromancerServantEntity>> {
    private static final ResourceLocation TEXTURE_LOCATION = IllagerInvasion.id("textures/entity/necromancer_armor1.png");
    private final IllagerServantModel<NecromancerServantEntity> model;

    public NecromancerServantArmorLayer(RenderLayerParent<NecromancerServantEntity, IllagerServantModel<NecromancerServantEntity>> context, EntityModelSet loader) {
        super(context);
        this.model = new IllagerServantModel<>(loader.bakeLayer(GoetyInvadedModModelLayer.NECROMANCER_SERVANT_ARMOR));
        // Hides the hat part of the armor copy so the swirl is not drawn over it.
        this.model.hat.visible = false;
    }

    protected float xOffset(float partialAge) {
        // Ten times the invoker servant layer's rate and amplitude: it swings from -0.2 to 0.2 and
        // repeats about every 31 ticks (2π / 0.2).
        return Mth.cos(partialAge * 0.2F) * 0.2F;
    }

    protected ResourceLocation getTextureLocation() {
        return TEXTURE_LOCATION;
    }

    @Override
    protected IllagerServantModel<NecromancerServantEntity> model() {
        return this.model;
    }
}
