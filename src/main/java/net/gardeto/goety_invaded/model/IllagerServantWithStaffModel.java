/*
 * Builds the staff-holding illager servant's body layer: the shared invoker servant mesh plus a
 * staff attached to the left arm, baked on a 64x64 texture.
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

public class IllagerServantWithStaffModel<T extends LivingEntity> extends IllagerServantModel<T> {
    public IllagerServantWithStaffModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = InvokerServantModel.createMesh(CubeDeformation.NONE);
        // The staff is a 2x30x2 rod, a child of left_arm, so it follows the arm's swing. Its pivot
        // sits 1 pixel out and 8 down from the shoulder, and a quarter turn (PI/2) about x lays it
        // forward instead of letting it hang.
        mesh.getRoot().getChild("left_arm").addOrReplaceChild("staff", CubeListBuilder.create().texOffs(56, 0).addBox(-1.0F, -14.0F, -1.0F, 2.0F, 30.0F, 2.0F), PartPose.offsetAndRotation(1.0F, 8.0F, 0.0F, ((float) Math.PI / 2F), 0.0F, 0.0F));
        return LayerDefinition.create(mesh, 64, 64);
    }
}
