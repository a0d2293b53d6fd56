/*
 * Builds the brimmed-hat illager servant's body layer from the shared invoker servant mesh.
 * Because the new part uses the same name "hat", addOrReplaceChild swaps out the overlay hat that
 * createMesh gave the head. The result is baked on a 64x64 texture.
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

public class BrimmedHatIllagerServantModel<T extends LivingEntity> extends IllagerServantModel<T> {
    public BrimmedHatIllagerServantModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = InvokerServantModel.createMesh(CubeDeformation.NONE);
        // A flat brim wider than the head, with a crown on it.
        mesh.getRoot().getChild("head").addOrReplaceChild("hat", CubeListBuilder.create().texOffs(32, 0).addBox(-8.0F, -10.0F, -8.0F, 16.0F, 1.0F, 16.0F).addBox(-4.5F, -14.0F, -4.5F, 9.0F, 4.0F, 9.0F), PartPose.ZERO);
        // The brim covers y -10 to -9, the top pixel of the 10-tall head box, and the 4-pixel
        // crown stands on it from -14 to -10.
        return LayerDefinition.create(mesh, 64, 64);
    }
}
