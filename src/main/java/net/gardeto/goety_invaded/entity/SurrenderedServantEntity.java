/*
 * A flying summoned servant that charges its target and otherwise drifts back to where it was
 * bound. Both goals claim MOVE and steer by setting velocity directly, so they never run at once.
 * ChargeAttackGoal, at priority 4, aims at the target's eyes and hits on contact.
 * ReturnToOriginGoal, at priority 8, pulls the servant toward boundOrigin whenever it has no
 * target. The synced DATA_CHARGING flag shows the charge and also ends it, and boundOrigin lives
 * only in memory because this class has no save hooks.
 */
package net.gardeto.goety_invaded.entity;

import com.Polarice3.Goety.common.entities.ally.Summoned;
import com.Polarice3.Goety.utils.MobUtil;

import fuzs.illagerinvasion.init.ModSoundEvents;

import java.util.EnumSet;

import net.gardeto.goety_invaded.configuration.GIConfiguration;
import net.gardeto.goety_invaded.init.GoetyInvadedModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;

import org.jetbrains.annotations.Nullable;

/**
 * Flying summoned servant that charges its target. Registers its own attributes, as
 * GoetyInvadedModEntities leaves that to this class.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class SurrenderedServantEntity extends Summoned {
    private static final EntityDataAccessor<Boolean> DATA_CHARGING = SynchedEntityData.defineId(SurrenderedServantEntity.class, EntityDataSerializers.BOOLEAN);
    @Nullable
    private BlockPos boundOrigin;

    public SurrenderedServantEntity(EntityType<? extends SurrenderedServantEntity> type, Level world) {
        super(type, world);
        // With gravity off, the servant stays aloft and moves only by the velocity its goals set.
        this.setNoGravity(true);
    }

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // Runs on the mod event bus; the type needs this entry before any servant can be created.
        event.put(GoetyInvadedModEntities.SURRENDERED_SERVANT.get(), createAttributes().build());
    }

    protected void registerGoals() {
        super.registerGoals();
        this.goalSelector.addGoal(4, new ChargeAttackGoal());
        this.goalSelector.addGoal(8, new ReturnToOriginGoal());
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_CHARGING, false);
    }

    public boolean isCharging() {
        return this.entityData.get(DATA_CHARGING);
    }

    public void setIsCharging(boolean charging) {
        this.entityData.set(DATA_CHARGING, charging);
    }

    /**
     * Passing null switches off ReturnToOriginGoal, which requires an origin.
     */
    public void setBoundOrigin(@Nullable BlockPos boundOrigin) {
        this.boundOrigin = boundOrigin;
    }

    protected SoundEvent getAmbientSound() {
        return ModSoundEvents.SURRENDERED_AMBIENT_SOUND_EVENT.value();
    }

    protected SoundEvent getDeathSound() {
        return ModSoundEvents.SURRENDERED_DEATH_SOUND_EVENT.value();
    }

    protected SoundEvent getHurtSound(DamageSource source) {
        return ModSoundEvents.SURRENDERED_HURT_SOUND_EVENT.value();
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The configuration is read whenever createAttributes runs, here during attribute
        // registration.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, GIConfiguration.get(GIConfiguration.SURRENDERED_SERVANT_HEALTH).doubleValue())
                .add(Attributes.ARMOR, GIConfiguration.get(GIConfiguration.SURRENDERED_SERVANT_ARMOR).doubleValue())
                .add(Attributes.ATTACK_DAMAGE, GIConfiguration.get(GIConfiguration.SURRENDERED_SERVANT_DAMAGE).doubleValue());
    }

    /**
     * Re-applies the configured base values to a servant that already exists.
     */
    public void setConfigurableAttributes() {
        MobUtil.setBaseAttributes(this.getAttribute(Attributes.MAX_HEALTH), GIConfiguration.get(GIConfiguration.SURRENDERED_SERVANT_HEALTH).doubleValue());
        MobUtil.setBaseAttributes(this.getAttribute(Attributes.ARMOR), GIConfiguration.get(GIConfiguration.SURRENDERED_SERVANT_ARMOR).doubleValue());
        MobUtil.setBaseAttributes(this.getAttribute(Attributes.ATTACK_DAMAGE), GIConfiguration.get(GIConfiguration.SURRENDERED_SERVANT_DAMAGE).doubleValue());
    }

    /**
     * Flies straight at the target and hits it on contact, then waits a few random ticks before
     * the next charge.
     */
    class ChargeAttackGoal extends Goal {
        ChargeAttackGoal() {
            // Both goals claim only MOVE, so the goal selector runs at most one of them at a time.
            this.setFlags(EnumSet.of(Goal.Flag.MOVE));
        }

        public boolean canUse() {
            LivingEntity target = SurrenderedServantEntity.this.getTarget();
            // Even with a live target, each check has a 1-in-7 chance, which makes the pause
            // between charges random.
            return target != null && target.isAlive() && SurrenderedServantEntity.this.random.nextInt(7) == 0;
        }

        public boolean canContinueToUse() {
            LivingEntity target = SurrenderedServantEntity.this.getTarget();
            // Ends when a hit clears the flag in tick, or when the target is lost or dies.
            return SurrenderedServantEntity.this.isCharging() && target != null && target.isAlive();
        }

        public void start() {
            SurrenderedServantEntity.this.setIsCharging(true);
            SurrenderedServantEntity.this.playSound(ModSoundEvents.SURRENDERED_CHARGE_SOUND_EVENT.value(), 1.0F, 1.0F);
        }

        public void stop() {
            // Clears the flag when the goal is interrupted too, so the servant is never left
            // marked as charging.
            SurrenderedServantEntity.this.setIsCharging(false);
        }

        public void tick() {
            LivingEntity target = SurrenderedServantEntity.this.getTarget();
            // Contact means the two bounding boxes overlap; after one hit the flag is cleared, so
            // canContinueToUse stops the goal.
            if (SurrenderedServantEntity.this.getBoundingBox().intersects(target.getBoundingBox())) {
                SurrenderedServantEntity.this.doHurtTarget(target);
                SurrenderedServantEntity.this.setIsCharging(false);
            } else {
                // Sets a velocity of 0.3 per tick straight at the target's eyes, recomputed on
                // each tick.
                SurrenderedServantEntity.this.setDeltaMovement(target.getEyePosition().subtract(SurrenderedServantEntity.this.position()).normalize().scale(0.3));
            }
        }
    }

    /**
     * With nothing to charge, flies back to within three blocks of where it was bound.
     */
    class ReturnToOriginGoal extends Goal {
        ReturnToOriginGoal() {
            this.setFlags(EnumSet.of(Goal.Flag.MOVE));
        }

        public boolean canUse() {
            BlockPos origin = SurrenderedServantEntity.this.boundOrigin;
            // 9.0 is 3 squared, so the goal starts only when the servant is more than 3 blocks
            // from the center of the origin block.
            return SurrenderedServantEntity.this.getTarget() == null && origin != null && SurrenderedServantEntity.this.distanceToSqr(origin.getCenter()) > 9.0;
        }

        public void tick() {
            // With no canContinueToUse override, the goal re-checks canUse. It stops once the
            // servant is within 3 blocks or gains a target, and it moves at 0.1 per tick, a third
            // of the charge speed.
            SurrenderedServantEntity.this.setDeltaMovement(SurrenderedServantEntity.this.boundOrigin.getCenter().subtract(SurrenderedServantEntity.this.position()).normalize().scale(0.1));
        }
    }
}
