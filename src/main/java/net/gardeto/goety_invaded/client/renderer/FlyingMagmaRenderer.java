/*
 * Renders the flying magma entity as a full vanilla magma block rather than a model, lit by the
 * entity's own light. Afterwards the base renderer draws whatever it adds, such as a name tag.
 */
package net.gardeto.goety_invaded.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.gardeto.goety_invaded.entity.FlyingMagmaEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.level.block.Blocks;

public class FlyingMagmaRenderer extends EntityRenderer<FlyingMagmaEntity> {
    private final BlockRenderDispatcher blockRenderer;

    public FlyingMagmaRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.blockRenderer = context.getBlockRenderDispatcher();
    }

    @Override
    public void render(FlyingMagmaEntity entity, float entityYaw, float partialTicks, PoseStack matrixStack, MultiBufferSource buffer, int packedLight) {
        // Push and pop keep the offset from leaking into super.render, which draws relative to the
        // entity's position.
        matrixStack.pushPose();
        // Block models span 0..1, so this moves the block's centre onto the entity.
        matrixStack.translate(-0.5D, 0.0D, -0.5D);
        // The default block state is used, so the block never varies; NO_OVERLAY means no red hurt
        // tint is applied.
        this.blockRenderer.renderSingleBlock(Blocks.MAGMA_BLOCK.defaultBlockState(), matrixStack, buffer, packedLight, OverlayTexture.NO_OVERLAY);
        matrixStack.popPose();
        super.render(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(FlyingMagmaEntity entity) {
        // The block atlas is returned because the magma textures live there; render above draws
        // through the block dispatcher and does not read this value.
        return InventoryMenu.BLOCK_ATLAS;
    }
}
