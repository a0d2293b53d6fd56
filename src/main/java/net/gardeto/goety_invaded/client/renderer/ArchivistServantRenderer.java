/*
 * Draws the archivist servant with the standard illager servant model at 0.9375 scale, plus armor
 * and a held-item layer that also carries an enchanting-table book. Held items appear only while
 * the archivist is casting. The book is drawn every frame: closed in front of the body when idle,
 * and opened, shifted and tilted while casting. Its pose changes are pushed and popped inside the
 * layer, so later drawing is unaffected. The skin is the servant texture or the original, as
 * chosen by entity state and config.
 */
package net.gardeto.goety_invaded.client.renderer;

import com.Polarice3.Goety.client.render.ModModelLayer;
import com.Polarice3.Goety.client.render.layer.HierarchicalArmorLayer;
import com.Polarice3.Goety.client.render.model.IllagerServantModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import fuzs.illagerinvasion.IllagerInvasion;
import fuzs.puzzleslib.api.core.v1.utility.ResourceLocationHelper;

import net.gardeto.goety_invaded.GoetyInvadedMod;
import net.gardeto.goety_invaded.configuration.GIConfiguration;
import net.gardeto.goety_invaded.entity.ArchivistServantEntity;
import net.minecraft.client.model.BookModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.inventory.InventoryMenu;

public class ArchivistServantRenderer<T extends ArchivistServantEntity> extends MobRenderer<T, IllagerServantModel<T>> {
    private final ResourceLocation TEXTURE = GoetyInvadedMod.location("textures/entities/archivist_servant.png");
    private final ResourceLocation ORIGINAL = IllagerInvasion.id("textures/entity/archivist.png");
    /**
     * The book sprite is looked up on the block atlas. It is static because it does not depend on
     * the renderer instance.
     */
    private static final Material BOOK_LOCATION = new Material(InventoryMenu.BLOCK_ATLAS, ResourceLocationHelper.withDefaultNamespace("entity/enchanting_table_book"));
    private final BookModel book;
    public ArchivistServantRenderer(EntityRendererProvider.Context context) {
        super(context, new IllagerServantModel<>(context.bakeLayer(ModModelLayer.ILLAGER_SERVANT)), 0.5F);
        this.addLayer(new HierarchicalArmorLayer<>(this, context));
        // Baked once from the vanilla book layer and reused for every archivist drawn. setupAnim
        // is called on it each frame, so the previous frame's pose never carries over.
        this.book = new BookModel(context.bakeLayer(ModelLayers.BOOK));
        this.addLayer(new ItemInHandLayer<T, IllagerServantModel<T>>(this, context.getItemInHandRenderer()) {
            public void render(PoseStack matrixStack, MultiBufferSource vertexConsumerProvider, int packedLight, T archivist, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
                // Held items share the casting gate with the open-book pose below, but the book
                // itself is rendered in either case.
                if (archivist.isCastingSpell()) {
                    super.render(matrixStack, vertexConsumerProvider, packedLight, archivist, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
                }
                // Everything up to popPose applies only to the book, so the held-item drawing and
                // later layers do not inherit its translation or rotation.
                matrixStack.pushPose();
                // Places the book at a fixed offset from the body and turns it 270 degrees about
                // the vertical axis.
                matrixStack.translate(0.0D, 0.362, -0.5);
                matrixStack.mulPose(Axis.YP.rotationDegrees(270.0F));
                if (archivist.isCastingSpell()) {
                    // While casting, the book slides 0.4 further along its rotated X axis and
                    // tilts 30 degrees. cos(tickCount) makes the second setupAnim argument swing
                    // between 9.45 and 10.55, so it flutters from tick to tick, and the fourth
                    // argument is 1.05.
                    matrixStack.translate(-0.4, 0.0, 0.0D);
                    book.setupAnim(0.0F, 10.0F + Mth.cos(archivist.tickCount) * 0.55F, 0.0F, 1.05F);
                    matrixStack.mulPose(Axis.ZN.rotationDegrees(30.0F));
                } else {
                    // All-zero arguments give the idle pose whenever the archivist is not casting.
                    book.setupAnim(0.0F, 0.0F, 0.0F, 0.0F);
                }
                // The book is drawn with the solid entity render type against the block atlas,
                // using the overlay value that applies no hurt tint.
                VertexConsumer vertexconsumer = BOOK_LOCATION.buffer(vertexConsumerProvider, RenderType::entitySolid);
                book.renderToBuffer(matrixStack, vertexconsumer, packedLight, OverlayTexture.NO_OVERLAY);
                matrixStack.popPose();
            }
        });
        this.getModel().getHat().visible = true;
        this.getModel().getCollar().visible = false;
    }
    protected void scale(T entity, PoseStack matrixStackIn, float partialTickTime) {
        // 0.9375 is 15/16, so the body is drawn at about 94% size.
        float scale = 0.9375F;
        matrixStackIn.scale(scale, scale, scale);
    }
    /**
     * Returns the location of an entity's texture.
     */
    @Override
    public ResourceLocation getTextureLocation(T entity) {
        // Servant texture only for a non-hostile archivist servant with the config flag on;
        // otherwise the original.
        if (!entity.isHostile() && GIConfiguration.ARCHIVIST_SERVANT_TEXTURE.get()) {
            return TEXTURE;
        } else {
            return ORIGINAL;
        }
    }

}
