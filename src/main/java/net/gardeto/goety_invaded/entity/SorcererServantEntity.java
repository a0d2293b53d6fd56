/*
 * Defines a summoned illager spellcaster servant that fights with two spells: a random teleport
 * used when non-allied creatures are close, and a magic-fire strike on its current target. Two
 * tick counters are shared between the entity and its inner goal classes. customServerAiStep
 * lowers both on each server AI step, each spell goal may start only once its counter is below
 * zero, and performing the spell resets that counter. Sounds and loot come from the Illager
 * Invasion sorcerer, and the natural variant drops that mob's loot. Health, armor and follow range
 * are read from the mod configuration, both when attributes are built and when they are reapplied
 * to a live entity.
 */
package net.gardeto.goety_invaded.entity;

import com.Polarice3.Goety.common.entities.ai.AvoidTargetGoal;
import com.Polarice3.Goety.common.entities.ally.illager.raider.RaiderServant;
import com.Polarice3.Goety.utils.MobUtil;

import fuzs.illagerinvasion.init.ModEntityTypes;
import fuzs.illagerinvasion.init.ModRegistry;
import fuzs.illagerinvasion.init.ModSoundEvents;
import fuzs.illagerinvasion.util.TeleportUtil;

import java.util.List;

import net.gardeto.goety_invaded.configuration.GIConfiguration;
import net.gardeto.goety_invaded.utils.SpellsUtil;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class SorcererServantEntity extends InvadedSpellcasterIllagerServant {

    /**
     * Ticks left before CastTeleportGoal may start. It begins at zero, so the first server AI step
     * takes it to -1 and a fresh servant can teleport at once. Each cast resets it to 220, which
     * allows the next cast after 221 steps.
     */
    private int castTeleportCooldown;

    /**
     * Same scheme for ConjureFlamesGoal. Each cast resets it to 100, so the next strike is allowed
     * 101 steps later.
     */
    private int conjureFlamesCooldown;

    public SorcererServantEntity(EntityType<? extends SorcererServantEntity> type, Level world) {
        super(type, world);
    }

    public int xpReward() {
        return 10;
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        this.goalSelector.addGoal(1, new SorcererServantEntity.LookAtTargetOrWololoTarget());
        this.goalSelector.addGoal(4, new SorcererServantEntity.CastTeleportGoal());
        this.goalSelector.addGoal(3, new SorcererServantEntity.ConjureFlamesGoal());
        this.goalSelector.addGoal(5, new AvoidTargetGoal<>(this, LivingEntity.class, 8.0F, 0.6D, 1.0D));
    }

    public void miscGoal() {
        // Movement and idle goals sit at the extreme priorities: 0 keeps the servant afloat in
        // water, and 8 to 10 handle wandering and looking around. This lets them yield to the
        // combat goals added in registerGoals.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(8, new RaiderServant.RaiderWanderGoal(this, 0.6D));
        this.goalSelector.addGoal(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.goalSelector.addGoal(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
    }

    @Override
    protected ResourceKey<LootTable> getDefaultLootTable() {
        // A natural sorcerer servant uses the Illager Invasion sorcerer's drop table; any other
        // falls back to the parent's default table.
        if (this.isNatural())
            return ModEntityTypes.SORCERER_ENTITY_TYPE.value().getDefaultLootTable();
        return super.getDefaultLootTable();
    }

    public SoundEvent getCelebrateSound() {
        return ModSoundEvents.SORCERER_CELEBRATE_SOUND_EVENT.value();
    }

    @Override
    protected void customServerAiStep() {
        super.customServerAiStep();
        // Both counters fall by one per AI step whether or not a spell is running, so a cooldown
        // set at cast time keeps counting down while the cast itself plays out.
        this.castTeleportCooldown--;
        this.conjureFlamesCooldown--;
    }

    protected SoundEvent getAmbientSound() {
        return ModSoundEvents.SORCERER_AMBIENT_SOUND_EVENT.value();
    }

    protected SoundEvent getDeathSound() {
        return ModSoundEvents.SORCERER_DEATH_SOUND_EVENT.value();
    }

    protected SoundEvent getHurtSound(DamageSource source) {
        return ModSoundEvents.SORCERER_HURT_SOUND_EVENT.value();
    }

    @Override
    protected SoundEvent getCastingSoundEvent() {
        return ModSoundEvents.SORCERER_COMPLETE_CAST_SOUND_EVENT.value();
    }

    /**
     * Casting-phase goal that, on every tick, only turns the head toward the current target, and
     * does nothing while there is no target.
     */
    class LookAtTargetOrWololoTarget extends SpellcasterCastingSpellGoal {
        LookAtTargetOrWololoTarget() {
            super();
        }

        @Override
        public void tick() {
            if (SorcererServantEntity.this.getTarget() != null) {
                SorcererServantEntity.this.getLookControl().setLookAt(SorcererServantEntity.this.getTarget(), SorcererServantEntity.this.getMaxHeadYRot(), SorcererServantEntity.this.getMaxHeadXRot());
            }
        }
    }

    @Override
    public IllagerServantArmPose getArmPose() {
        // The spellcasting pose is shown only while a spell is in progress; at all other times the
        // arms stay crossed.
        if (this.isCastingSpell())
            return IllagerServantArmPose.SPELLCASTING;
        return IllagerServantArmPose.CROSSED;
    }

    // region cast teleport
    public class CastTeleportGoal extends SpellcasterUseSpellGoal {

        public CastTeleportGoal() {
            super();
        }

        @Override
        public boolean canUse() {
            // Needs a target, no spell already running, an expired cooldown, and at least one
            // non-allied living entity nearby. The target itself does not have to be among those
            // nearby entities.
            if (SorcererServantEntity.this.getTarget() == null) {
                return false;
            } else if (SorcererServantEntity.this.isCastingSpell()) {
                return false;
            } else {
                return SorcererServantEntity.this.castTeleportCooldown < 0 && !this.getTargets().isEmpty();
            }
        }

        private List<LivingEntity> getTargets() {
            // Scans the bounding box grown by 8 blocks on every side and keeps each living entity
            // the servant is not allied to. This runs a world query on every canUse and
            // canContinueToUse check.
            return SorcererServantEntity.this.level().getEntitiesOfClass(LivingEntity.class, SorcererServantEntity.this.getBoundingBox().inflate(8.0D), (entity) -> {
                return !SorcererServantEntity.this.isAlliedTo(entity);
            });
        }

        @Override
        public boolean canContinueToUse() {
            // Unlike canUse, this ignores the target and the cooldown, so the cast carries on as
            // long as any non-allied entity stays in range.
            return !this.getTargets().isEmpty();
        }

        @Override
        protected void performSpellCasting() {
            // The cooldown is set before the teleport is attempted, so it applies even if no
            // destination is found.
            SorcererServantEntity.this.castTeleportCooldown = 220;
            double x = SorcererServantEntity.this.getX();
            double y = SorcererServantEntity.this.getY() + 1.0;
            double z = SorcererServantEntity.this.getZ();

            // Particles mark the departure point, one block above the feet, because they are sent
            // before the teleport moves the entity. sendParticles exists only on ServerLevel, so
            // no particles are sent on a client level.
            if (SorcererServantEntity.this.level() instanceof ServerLevel) {
                ((ServerLevel)SorcererServantEntity.this.level()).sendParticles(ParticleTypes.WITCH, x, y, z, 30, 0.3, 0.5, 0.3, 0.015);
            }

            TeleportUtil.tryRandomTeleport(SorcererServantEntity.this);
        }

        @Override
        protected int getCastWarmupTime() {
            // Tick values handed to the base spell goal: 30 warmup, 30 casting and a 400 interval,
            // alongside the 220 cooldown set in performSpellCasting.
            return 30;
        }

        @Override
        protected int getCastingTime() {
            return 30;
        }

        @Override
        protected int getCastingInterval() {
            return 400;
        }

        @Override
        protected SoundEvent getSpellPrepareSound() {
            return ModSoundEvents.SORCERER_CAST_SOUND_EVENT.value();
        }

        @Override
        protected InvadedIllagerServantSpell getSpell() {
            return InvadedIllagerServantSpell.CONJURE_TELEPORT;
        }

    }

    // endregion

    // region conjure flames

    public class ConjureFlamesGoal extends SpellcasterUseSpellGoal {

        public ConjureFlamesGoal() {
            super();
        }

        @Override
        public boolean canUse() {
            if (SorcererServantEntity.this.getTarget() == null) {
                return false;
            } else if (SorcererServantEntity.this.isCastingSpell()) {
                return false;
            } else {
                // Unlike the teleport, this needs no nearby-entity scan: a target, no running
                // spell and an expired cooldown are enough.
                return SorcererServantEntity.this.conjureFlamesCooldown < 0;
            }
        }

        @Override
        protected void performSpellCasting() {
            // The target is read again at cast time, so the fire and damage land on whoever is the
            // target now, not necessarily the one seen when the goal started.
            LivingEntity livingEntity = SorcererServantEntity.this.getTarget();
            this.magicFire(livingEntity);
            SorcererServantEntity.this.conjureFlamesCooldown = 100;
            // Deals 3 points of magic damage on top of anything the spawned fire does. Particles
            // appear one block above the target's feet.
            livingEntity.hurt(damageSources().magic(), 3f);
            if (SorcererServantEntity.this.level() instanceof ServerLevel) {
                ((ServerLevel)SorcererServantEntity.this.level()).sendParticles(ModRegistry.MAGIC_FLAME_PARTICLE_TYPE.value(), livingEntity.getX(), livingEntity.getY() + 1.0, livingEntity.getZ(), 30, 0.3, 0.5, 0.3, 0.08);
            }
        }

        // Rarely spawns the cross-shaped fire instead of the single one
        public void magicFire(LivingEntity livingEntity) {
            // nextFloat returns a value in [0, 1), so the test passes about 5 percent of the time;
            // for example, a roll of 0.03 gives the cross and 0.4 gives the single fire. Both
            // variants are placed at the target's position with this servant passed as the caster.
            if (SorcererServantEntity.this.level().random.nextFloat() <= 0.05f) {
                SpellsUtil.spawnCrossMagicFire(SorcererServantEntity.this.level(), livingEntity.position(), SorcererServantEntity.this);
            } else {
                SpellsUtil.spawnMagicFire(SorcererServantEntity.this.level(), livingEntity.position(), SorcererServantEntity.this);
            }
        }

        @Override
        protected int getCastWarmupTime() {
            // Tick values for the base spell goal: 60 warmup, 60 casting and a 140 interval,
            // alongside the 100 cooldown set per cast.
            return 60;
        }

        @Override
        protected int getCastingTime() {
            return 60;
        }

        @Override
        protected int getCastingInterval() {
            return 140;
        }

        @Override
        protected SoundEvent getSpellPrepareSound() {
            return ModSoundEvents.SORCERER_CAST_SOUND_EVENT.value();
        }

        @Override
        protected InvadedIllagerServantSpell getSpell() {
            return InvadedIllagerServantSpell.CONJURE_FLAMES;
        }

    }

    // endregion

    public static void init(RegisterSpawnPlacementsEvent event) {
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Movement speed is fixed at 0.38, while health, follow range and armor take whatever the
        // configuration holds when this builder is created.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, GIConfiguration.get(GIConfiguration.SORCERER_SERVANT_HEALTH))
                .add(Attributes.MOVEMENT_SPEED, 0.38D)
                .add(Attributes.FOLLOW_RANGE, GIConfiguration.get(GIConfiguration.SORCERER_SERVANT_FOLLOW_RANGE))
                .add(Attributes.ARMOR, GIConfiguration.get(GIConfiguration.SORCERER_SERVANT_ARMOR));
    }

    public void setConfigurableAttributes() {
        // Writes the current configuration values into this entity's base attributes, so changed
        // settings reach a servant that already exists. Movement speed is not touched and keeps
        // its created value.
        MobUtil.setBaseAttributes(this.getAttribute(Attributes.MAX_HEALTH), GIConfiguration.get(GIConfiguration.SORCERER_SERVANT_HEALTH));
        MobUtil.setBaseAttributes(this.getAttribute(Attributes.ARMOR), GIConfiguration.get(GIConfiguration.SORCERER_SERVANT_ARMOR));
        MobUtil.setBaseAttributes(this.getAttribute(Attributes.FOLLOW_RANGE), GIConfiguration.get(GIConfiguration.SORCERER_SERVANT_FOLLOW_RANGE));
    }

}
