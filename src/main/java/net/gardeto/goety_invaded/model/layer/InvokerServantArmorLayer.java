/*
 * Draws a scrolling energy-swirl overlay over the invoker servant, using a separate armor copy of
 * the servant model baked in the constructor and the wither armor texture. Each frame, the
 * inherited swirl layer asks xOffset how far to scroll the texture, getTextureLocation which
 * texture to use, and model() which model to pose and draw.
 */
package net.gardeto.goety_invaded.model.layer;

import fuzs.puzzleslib.api.core.v1.utility.ResourceLocationHelper;

import net.gardeto.goety_invaded.entity.InvokerServantEntity;
import net.gardeto.goety_invaded.init.GoetyInvadedModModelLayer;
import net.gardeto.goety_invaded.model.InvokerServantModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EnergySwirlLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class InvokerServantArmorLayer extends EnergySwirlLayer<InvokerServantEntity, InvokerServantModel<InvokerServantEntity>> {
    /**
     * Resolved in the default namespace, so the texture comes from the base game's assets rather
     * than this mod's.
     */
    private static final ResourceLocation TEXTURE_LOCATION = ResourceLocationHelper.withDefaultNamespace("textures/entity/wither/wither_armor.png");
    private final InvokerServantModel<InvokerServantEntity> model;

    public InvokerServantArmorLayer(RenderLayerParent<InvokerServantEntity, InvokerServantModel<InvokerServantEntity>> context, EntityModelSet loader) {
        super(context);
        this.model = new InvokerServantModel<>(loader.bakeLayer(GoetyInvadedModModelLayer.INVOKER_SERVANT_ARMOR));
    }

    protected float xOffset(float partialAge) {
        // Swings between -0.02 and 0.02 and repeats about every 314 ticks (2π / 0.02); at age 0 it
        // returns 0.02, its peak.
        return Mth.cos(partialAge * 0.02F) * 0.02F;
    }

    protected ResourceLocation getTextureLocation() {
        return TEXTURE_LOCATION;
    }

    @Override
    protected InvokerServantModel<InvokerServantEntity> model() {
        return this.model;
    }
}
