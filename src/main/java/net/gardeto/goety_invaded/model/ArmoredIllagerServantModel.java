/*
 * Builds the armoured illager servant's body layer. It starts from the shared invoker servant
 * mesh, adds a shoulder pad to each arm and bakes the result on a 64x64 texture; the model class
 * adds nothing beyond IllagerServantModel.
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

public class ArmoredIllagerServantModel<T extends LivingEntity> extends IllagerServantModel<T> {
    public ArmoredIllagerServantModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = InvokerServantModel.createMesh(CubeDeformation.NONE);
        // Both pads use the texture patch at 40,38, and the left pad is mirrored. The right arm
        // box spans x -3 to 1 and its pad -4 to 1, while the left arm spans -1 to 3 and its pad -1
        // to 4. Each pad therefore sticks out one pixel on its outer side and rises from y -3 to
        // 0, above the arm's top at -2.
        mesh.getRoot().getChild("right_arm").addOrReplaceChild("right_shoulder_pad", CubeListBuilder.create().texOffs(40, 38).addBox(-4.0F, -3.0F, -3.0F, 5.0F, 3.0F, 6.0F), PartPose.ZERO);
        mesh.getRoot().getChild("left_arm").addOrReplaceChild("left_shoulder_pad", CubeListBuilder.create().texOffs(40, 38).mirror().addBox(-1.0F, -3.0F, -3.0F, 5.0F, 3.0F, 6.0F), PartPose.ZERO);
        return LayerDefinition.create(mesh, 64, 64);
    }
}
