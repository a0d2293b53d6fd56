/*
 * Adjusts the illager servant model's pose after its own animation has run, for two of this mod's
 * servants. Each frame the handler reads the servant's main-hand item, main arm and state. It then
 * overwrites values on the model's shared parts, so later steps win over earlier ones. Basher
 * servants get a raised shield arm and a stunned sway, and Marauder servants get a charging arm, a
 * walk swing and a collar tied to armor.
 */
package net.gardeto.goety_invaded.mixin;

import com.Polarice3.Goety.client.render.layer.HierarchicalArmor;
import com.Polarice3.Goety.client.render.model.IllagerServantModel;
import com.Polarice3.Goety.common.entities.ally.illager.AbstractIllagerServant;

import net.gardeto.goety_invaded.entity.BasherServantEntity;
import net.gardeto.goety_invaded.entity.MarauderServantEntity;
import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.HeadedModel;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(IllagerServantModel.class)
public abstract class IllagerServantModelMixin<T extends LivingEntity> extends HierarchicalModel<T> implements ArmedModel, HeadedModel, HierarchicalArmor {

    @Shadow @Final private ModelPart RightArm;
    @Shadow @Final private ModelPart head;
    @Shadow @Final private ModelPart collar;
    @Shadow @Final private ModelPart LeftArm;

    /**
     * Injected at TAIL, so these values replace what the original setupAnim just set for the same
     * parts.
     */
    @Inject(method="setupAnim(Lnet/minecraft/world/entity/Entity;FFFFF)V", at=@At("TAIL"), cancellable = true)
    public void setupAnim(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, CallbackInfo ci) {
        // Precondition: the model only receives AbstractIllagerServant entities; any other entity
        // would make this cast throw.
        AbstractIllagerServant illagerEntity = (AbstractIllagerServant) entity;
        ItemStack itemStack = illagerEntity.getMainHandItem();
        HumanoidArm handSide = illagerEntity.getMainArm();
        if (illagerEntity instanceof BasherServantEntity servant) {
            AbstractIllagerServant.IllagerServantArmPose illagerArmPose = servant.getArmPose();
            if (illagerArmPose == AbstractIllagerServant.IllagerServantArmPose.ATTACKING && itemStack.is(Items.SHIELD) && !servant.getStunnedState() && handSide == HumanoidArm.RIGHT) {
                // Halves the swing already computed and adds an offset: a base xRot of 0.2 becomes
                // 0.1 + 0.0542 ≈ 0.154. The left-arm branch mirrors this with a negative offset
                // and the opposite yRot.
                this.RightArm.xRot = this.RightArm.xRot * 0.5F + 0.05424779F;
                this.RightArm.yRot = -0.5235988F;
            }
            if (illagerArmPose == AbstractIllagerServant.IllagerServantArmPose.ATTACKING && itemStack.is(Items.SHIELD) && !servant.getStunnedState() && handSide == HumanoidArm.LEFT) {
                this.LeftArm.xRot = this.LeftArm.xRot * 0.5F - 0.9424779F;
                this.LeftArm.yRot = 0.5235988F;
            }
            // Runs after the shield branches, which already skip stunned servants, so a stunned
            // Basher always ends with both arms at -0.25 and a head swaying with ageInTicks.
            if (servant.getStunnedState()) {
                this.head.xRot = 20.35F;
                this.head.yRot = Mth.cos(ageInTicks * 0.8F) * 0.3F;
                this.RightArm.xRot = -0.25F;
                this.LeftArm.xRot = -0.25F;
            }
        }
        if (illagerEntity instanceof MarauderServantEntity servant) {
            if (handSide == HumanoidArm.RIGHT) {
                if (servant.isCharging()) {
                    this.RightArm.xRot = 3.7699115F;
                }

                // Checked after charging, so the charge pose only survives while the servant is
                // aggressive. Otherwise the walk swing overwrites it: with limbSwing 0 and
                // limbSwingAmount 1 this gives cos(π) = -1.
                if (!servant.isAggressive()) {
                    this.RightArm.xRot = Mth.cos(limbSwing * 0.6662F + Mth.PI) * 2.0F * limbSwingAmount * 0.5F;
                }
            } else {
                if (servant.isCharging()) {
                    this.LeftArm.xRot = 3.7699115F;
                }

                if (!servant.isAggressive()) {
                    // There is no PI offset here, so the left arm swings in opposite phase: the
                    // same inputs give cos(0) = 1.
                    this.LeftArm.xRot = Mth.cos(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F;
                }
            }
        }
        if (illagerEntity instanceof MarauderServantEntity servant) {
            // Set every frame because the collar part belongs to the shared model, so it is shown
            // or hidden anew for each Marauder drawn.
            collar.visible = servant.isArmored();
        }
    }

}
