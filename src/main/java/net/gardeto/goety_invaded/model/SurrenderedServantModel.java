/*
 * Renders the Surrendered servant with the standard humanoid pose and, while the entity reports
 * that it is charging, raises both arms over its head.
 */
package net.gardeto.goety_invaded.model;

import net.gardeto.goety_invaded.entity.SurrenderedServantEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;

public class SurrenderedServantModel<T extends SurrenderedServantEntity> extends HumanoidModel<T> {
    public SurrenderedServantModel(ModelPart root) {
        super(root);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // 3.7699115 is 1.2 times PI, about 216 degrees. The rotation is set after super.setupAnim,
        // so it overrides that frame's arm swing.
        if (entity.isCharging()) {
            this.rightArm.xRot = 3.7699115F;
            this.leftArm.xRot = 3.7699115F;
        }
    }
}
