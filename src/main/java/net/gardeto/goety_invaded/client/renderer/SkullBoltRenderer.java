package net.gardeto.goety_invaded.client.renderer;

import fuzs.illagerinvasion.IllagerInvasion;

import net.gardeto.goety_invaded.entity.SkullBoltEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class SkullBoltRenderer extends EntityRenderer<SkullBoltEntity> {
    private static final ResourceLocation TEXTURE = IllagerInvasion.id("textures/entity/skullbolt.png");

    public SkullBoltRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation getTextureLocation(SkullBoltEntity entity) {
        return TEXTURE;
    }
}
