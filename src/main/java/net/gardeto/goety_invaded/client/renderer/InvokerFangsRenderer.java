/*
 * Draws the invoker fangs with the vanilla evoker fangs model and texture, driven by the entity's
 * animation progress. While progress is zero nothing is drawn, not even a name tag.
 */
package net.gardeto.goety_invaded.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.gardeto.goety_invaded.entity.InvokerFangs;
import net.minecraft.client.model.EvokerFangsModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class InvokerFangsRenderer extends EntityRenderer<InvokerFangs> {
    private static final ResourceLocation TEXTURE = ResourceLocation.withDefaultNamespace("textures/entity/illager/evoker_fangs.png");
    private final EvokerFangsModel<InvokerFangs> model;

    public InvokerFangsRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new EvokerFangsModel<>(context.bakeLayer(ModelLayers.EVOKER_FANGS));
    }

    @Override
    public void render(InvokerFangs entity, float entityYaw, float partialTicks, PoseStack matrixStack, MultiBufferSource buffer, int packedLight) {
        // Progress is interpolated by the entity for this partial tick; at 0 the fangs have not
        // risen yet, so the whole draw is skipped.
        float progress = entity.getAnimationProgress(partialTicks);
        if (progress != 0.0F) {
            // The jaws grow in, then shrink away over the last tenth of the bite.
            float scale = progress > 0.9F ? 2.0F * (1.0F - progress) / 0.1F : 2.0F;
            // Example: at progress 0.95 the scale is 2 * 0.05 / 0.1 = 1, half size, and at 1.0 it
            // reaches 0.
            matrixStack.pushPose();
            // Turns the model so its axis lines up with the entity's yaw.
            matrixStack.mulPose(Axis.YP.rotationDegrees(90.0F - entity.getYRot()));
            // Negative x and y flip the model upright, since model parts are built with y pointing
            // down.
            matrixStack.scale(-scale, -scale, scale);
            matrixStack.translate(0.0D, -0.626D, 0.0D);
            // Halving after the doubled scale leaves the fangs at normal size for most of the
            // bite: 2 * 0.5 = 1.
            matrixStack.scale(0.5F, 0.5F, 0.5F);
            // Progress is passed as the animation argument, which opens and closes the jaws.
            this.model.setupAnim(entity, progress, 0.0F, 0.0F, entity.getYRot(), entity.getXRot());
            this.model.renderToBuffer(matrixStack, buffer.getBuffer(this.model.renderType(TEXTURE)), packedLight, OverlayTexture.NO_OVERLAY);
            matrixStack.popPose();
            super.render(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
        }
    }

    @Override
    public ResourceLocation getTextureLocation(InvokerFangs entity) {
        return TEXTURE;
    }
}
