/*
 * Defines the base illager servant geometry that the armoured, hat, brimmed-hat and staff models
 * start from before adding their own parts. createMesh lays out the head with hat, collar and
 * nose, the body with clothes, the crossed arms, both legs and separate arms, and every box is
 * sized by a single CubeDeformation. createBodyLayer bakes that mesh on a 64x64 texture.
 */
package net.gardeto.goety_invaded.model;

import com.Polarice3.Goety.client.render.model.IllagerServantModel;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

public class InvokerServantModel<T extends LivingEntity> extends IllagerServantModel<T> {
    public InvokerServantModel(ModelPart root) {
        super(root);
    }

    /**
     * The other models look parts up by name: getChild on head, left_arm and right_arm, and a
     * replacement of "hat". Renaming a part here breaks them.
     */
    public static MeshDefinition createMesh(CubeDeformation deformation) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        PartDefinition head = root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, deformation), PartPose.ZERO);
        // The hat is extended by 0.45 beyond the deformation and is 12 tall against the head's 10,
        // running from y -10 to 2. It covers the head and hangs 2 pixels below it.
        head.addOrReplaceChild("hat", CubeListBuilder.create().texOffs(32, 0).addBox(-4.0F, -10.0F, -4.0F, 8.0F, 12.0F, 8.0F, deformation.extend(0.45F)), PartPose.ZERO);
        head.addOrReplaceChild("collar", CubeListBuilder.create().texOffs(0, 56).addBox(-5.0F, -1.0F, -4.0F, 10.0F, 2.0F, 8.0F, deformation), PartPose.ZERO);
        head.addOrReplaceChild("nose", CubeListBuilder.create().texOffs(24, 0).addBox(-1.0F, -1.0F, -6.0F, 2.0F, 4.0F, 2.0F, deformation), PartPose.offset(0.0F, -2.0F, 0.0F));
        PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(16, 20).addBox(-4.0F, 0.0F, -3.0F, 8.0F, 12.0F, 6.0F, deformation), PartPose.ZERO);
        // The clothes are 20 tall against the body's 12 and extended by 0.5, so the robe reaches
        // down over the legs.
        body.addOrReplaceChild("clothes", CubeListBuilder.create().texOffs(0, 38).addBox(-4.0F, 0.0F, -3.0F, 8.0F, 20.0F, 6.0F, deformation.extend(0.5F)), PartPose.ZERO);
        // The folded arms are a single 16-wide part with its pivot 3 down and 1 forward, tipped
        // -0.75 radians about x.
        root.addOrReplaceChild("arms", CubeListBuilder.create().texOffs(44, 22).addBox(-8.0F, -2.0F, -2.0F, 16.0F, 4.0F, 4.0F, deformation), PartPose.offsetAndRotation(0.0F, 3.0F, -1.0F, -0.75F, 0.0F, 0.0F));
        root.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(0, 22).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, deformation), PartPose.offset(-2.0F, 12.0F, 0.0F));
        root.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(0, 22).mirror().addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, deformation), PartPose.offset(2.0F, 12.0F, 0.0F));
        // The separate arms pivot 5 pixels either side of the centre and 2 down. The left arm is
        // mirrored and its box is offset the other way, so the two match.
        root.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(40, 46).addBox(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, deformation), PartPose.offset(-5.0F, 2.0F, 0.0F));
        root.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(40, 46).mirror().addBox(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, deformation), PartPose.offset(5.0F, 2.0F, 0.0F));
        return mesh;
    }

    /**
     * Pass CubeDeformation.NONE for the plain body; a larger deformation grows every box while the
     * 64x64 UV layout stays the same.
     */
    public static LayerDefinition createBodyLayer(CubeDeformation deformation) {
        return LayerDefinition.create(createMesh(deformation), 64, 64);
    }
}
