/*
 * Builds the hat illager servant's body layer from the shared invoker servant mesh. Its new "hat"
 * replaces the head's overlay hat because the name matches, and the layer is baked on a 64x64
 * texture.
 */
package net.gardeto.goety_invaded.model;

import com.Polarice3.Goety.client.render.model.IllagerServantModel;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.LivingEntity;

public class HatIllagerServantModel<T extends LivingEntity> extends IllagerServantModel<T> {
    public HatIllagerServantModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = InvokerServantModel.createMesh(CubeDeformation.NONE);
        // Replaces the plain hat with a three-tier pointed one on top of the head.
        mesh.getRoot().getChild("head").addOrReplaceChild("hat", CubeListBuilder.create().texOffs(32, 0).addBox(-5.0F, -11.0F, -5.0F, 10.0F, 2.0F, 10.0F).addBox(-3.5F, -15.0F, -3.5F, 7.0F, 4.0F, 7.0F).addBox(-2.0F, -19.0F, -2.0F, 4.0F, 4.0F, 4.0F), PartPose.ZERO);
        // Each tier is narrower and rests on the one below: 10 wide from y -11 to -9, 7 wide from
        // -15 to -11, and 4 wide from -19 to -15. All three boxes read from the texture offset
        // 32,0.
        return LayerDefinition.create(mesh, 64, 64);
    }
}
