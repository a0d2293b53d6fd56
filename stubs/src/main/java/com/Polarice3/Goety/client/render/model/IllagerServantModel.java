// Stand-in for Goety's IllagerServantModel: named parts posed by look and the attacking arm; no cubes, draws nothing.
package com.Polarice3.Goety.client.render.model;

import com.Polarice3.Goety.client.render.layer.HierarchicalArmor;
import com.Polarice3.Goety.common.entities.ally.illager.AbstractIllagerServant;

import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.HeadedModel;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;

public class IllagerServantModel<T extends LivingEntity> extends HierarchicalModel<T> implements ArmedModel, HeadedModel, HierarchicalArmor {
	private final ModelPart root;
	private final ModelPart head;
	public final ModelPart hat;
	private final ModelPart collar;
	private final ModelPart RightArm;
	private final ModelPart LeftArm;

	public IllagerServantModel(ModelPart root) {
		this.root = root;
		this.head = root.getChild("head");
		this.hat = this.head.getChild("hat");
		this.hat.visible = false;
		this.collar = this.head.getChild("collar");
		this.RightArm = root.getChild("right_arm");
		this.LeftArm = root.getChild("left_arm");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition head = mesh.getRoot().addOrReplaceChild("head", CubeListBuilder.create(), PartPose.ZERO);
		head.addOrReplaceChild("hat", CubeListBuilder.create(), PartPose.ZERO);
		head.addOrReplaceChild("collar", CubeListBuilder.create(), PartPose.ZERO);
		mesh.getRoot().addOrReplaceChild("right_arm", CubeListBuilder.create(), PartPose.ZERO);
		mesh.getRoot().addOrReplaceChild("left_arm", CubeListBuilder.create(), PartPose.ZERO);
		return LayerDefinition.create(mesh, 64, 64);
	}

	@Override
	public ModelPart root() {
		return this.root;
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.head.yRot = netHeadYaw * ((float) Math.PI / 180F);
		this.head.xRot = headPitch * ((float) Math.PI / 180F);
		// Arms are zeroed every frame, and only the attacking pose raises one; unlike Goety's
		// model, walking, spellcasting and the other arm poses move nothing here.
		this.RightArm.xRot = this.LeftArm.xRot = this.RightArm.yRot = this.LeftArm.yRot = 0.0F;
		if (entity instanceof AbstractIllagerServant servant && servant.getArmPose() == AbstractIllagerServant.IllagerServantArmPose.ATTACKING)
			(entity.getMainArm() == HumanoidArm.LEFT ? this.LeftArm : this.RightArm).xRot = -1.8849558F;
	}

	public ModelPart getHat() {
		return this.hat;
	}

	public ModelPart getCollar() {
		return this.collar;
	}
}
