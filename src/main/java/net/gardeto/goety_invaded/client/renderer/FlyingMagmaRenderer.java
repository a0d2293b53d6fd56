package net.gardeto.goety_invaded.client.renderer;

import net.gardeto.goety_invaded.entity.FlyingMagmaEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;

public class FlyingMagmaRenderer extends EntityRenderer<FlyingMagmaEntity> {
    public FlyingMagmaRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation getTextureLocation(FlyingMagmaEntity entity) {
        return InventoryMenu.BLOCK_ATLAS;
    }
}
