/*
 * Defines a spellcasting illager servant that fights with two fire spells: a long-range magma
 * projectile and a close-range burst that launches, burns and sets fire under nearby enemies. Each
 * spell has its own tick counter on the entity. Both counters are counted down in
 * customServerAiStep and reset by the goal that spends them. The spell goals compete in the goal
 * selector, where the burst at priority 3 outranks the projectile at 4. The projectile also
 * refuses while a player or iron golem is close, so close fights fall to the burst. Stats come
 * from the mod configuration, and natural spawns use the Illager Invasion firecaller loot.
 */
package net.gardeto.goety_invaded.entity;

import com.Polarice3.Goety.common.entities.ai.AvoidTargetGoal;
import com.Polarice3.Goety.common.entities.ally.illager.AbstractIllagerServant;
import com.Polarice3.Goety.common.entities.ally.illager.raider.RaiderServant;
import com.Polarice3.Goety.utils.MobUtil;

import fuzs.illagerinvasion.init.ModEntityTypes;
import fuzs.illagerinvasion.init.ModSoundEvents;

import java.util.List;

import net.gardeto.goety_invaded.configuration.GIConfiguration;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class FirecallerServantEntity extends InvadedSpellcasterIllagerServant {
    /**
     * Ticks until the projectile spell may be cast again. A new servant starts at 160, which is 8
     * seconds at 20 ticks per second, before its first projectile.
     */
    private int conjureSkullCooldown = 160;
    /**
     * Ticks until the area spell may be cast; 300 ticks is 15 seconds. Unlike the projectile
     * spell, it becomes usable when the counter reaches exactly 0.
     */
    private int areaDamageCooldown = 300;

    public FirecallerServantEntity(EntityType<? extends FirecallerServantEntity> type, Level world) {
        super(type, world);
    }

    public int xpReward() {
        return 15;
    }

    @Override
    protected void registerGoals() {
        // Lower numbers win in the goal selector. Facing the target (1) comes first, then the area
        // spell (3), the projectile (4) and the avoidance goal built with a range of 8 (5).
        super.registerGoals();
        this.goalSelector.addGoal(1, new LookAtTargetOrWololoTarget());
        this.goalSelector.addGoal(4, new ConjureSkullGoal());
        this.goalSelector.addGoal(3, new AreaDamageGoal());
        this.goalSelector.addGoal(5, new AvoidTargetGoal(this, LivingEntity.class, 8.0F, 0.6, 1.0));
    }

    /**
     * Background behaviour sits below every combat goal: floating in water at 0, wandering at 8,
     * and idly watching players and mobs at 9 and 10.
     */
    public void miscGoal() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(8, new RaiderServant.RaiderWanderGoal(this, 0.6));
        this.goalSelector.addGoal(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.goalSelector.addGoal(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
    }

    /**
     * Servants flagged as natural drop the Illager Invasion firecaller's loot; all others fall
     * back to the inherited table.
     */
    protected ResourceKey<LootTable> getDefaultLootTable() {
        return this.isNatural() ? ModEntityTypes.FIRECALLER_ENTITY_TYPE.value().getDefaultLootTable()
                : super.getDefaultLootTable();
    }

    public SoundEvent getCelebrateSound() {
        return SoundEvents.ILLUSIONER_AMBIENT;
    }

    protected void customServerAiStep() {
        super.customServerAiStep();
        // Runs once per server AI tick, so both counters fall by one per tick and keep going
        // negative until a spell resets them. Each goal's canUse reads them directly.
        this.conjureSkullCooldown--;
        this.areaDamageCooldown--;
    }

    protected SoundEvent getAmbientSound() {
        return ModSoundEvents.FIRECALLER_AMBIENT_SOUND_EVENT.value();
    }

    protected SoundEvent getDeathSound() {
        return ModSoundEvents.FIRECALLER_DEATH_SOUND_EVENT.value();
    }

    protected SoundEvent getHurtSound(DamageSource pDamageSource) {
        return ModSoundEvents.FIRECALLER_HURT_SOUND_EVENT.value();
    }

    protected SoundEvent getCastingSoundEvent() {
        return SoundEvents.FIRECHARGE_USE;
    }

    public AbstractIllagerServant.IllagerServantArmPose getArmPose() {
        // Arms are crossed at rest and switch to the spellcasting pose only while a spell is in
        // progress.
        return this.isCastingSpell() ? AbstractIllagerServant.IllagerServantArmPose.SPELLCASTING
                : AbstractIllagerServant.IllagerServantArmPose.CROSSED;
    }

    public static void init(RegisterSpawnPlacementsEvent event) {
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Reads the config values at the moment the attribute set is built. Movement speed is
        // fixed at 0.38 and is the only stat here not taken from configuration.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH,
                        GIConfiguration.get(GIConfiguration.FIRECALLER_SERVANT_HEALTH).doubleValue())
                .add(Attributes.MOVEMENT_SPEED, 0.38D)
                .add(Attributes.FOLLOW_RANGE,
                        GIConfiguration.get(GIConfiguration.FIRECALLER_SERVANT_FOLLOW_RANGE).doubleValue())
                .add(Attributes.ARMOR,
                        GIConfiguration.get(GIConfiguration.FIRECALLER_SERVANT_ARMOR).doubleValue());
    }

    public void setConfigurableAttributes() {
        // Reapplies the configured health, armor and follow range to this instance's base
        // attributes, so the values are not limited to those baked in by createAttributes. Speed
        // is left as registered.
        MobUtil.setBaseAttributes(this.getAttribute(Attributes.MAX_HEALTH),
                GIConfiguration.get(GIConfiguration.FIRECALLER_SERVANT_HEALTH).doubleValue());
        MobUtil.setBaseAttributes(this.getAttribute(Attributes.ARMOR),
                GIConfiguration.get(GIConfiguration.FIRECALLER_SERVANT_ARMOR).doubleValue());
        MobUtil.setBaseAttributes(this.getAttribute(Attributes.FOLLOW_RANGE),
                GIConfiguration.get(GIConfiguration.FIRECALLER_SERVANT_FOLLOW_RANGE).doubleValue());
    }

    class LookAtTargetOrWololoTarget extends SpellcasterCastingSpellGoal {
        LookAtTargetOrWololoTarget() {
        }

        public void tick() {
            // Turns the head toward the current target on each tick this goal runs, so the caster
            // faces whoever it is fighting. With no target, the look control is left alone.
            if (FirecallerServantEntity.this.getTarget() != null) {
                FirecallerServantEntity.this.getLookControl().setLookAt(
                        FirecallerServantEntity.this.getTarget(),
                        FirecallerServantEntity.this.getMaxHeadYRot(),
                        FirecallerServantEntity.this.getMaxHeadXRot());
            }
        }
    }

    public class ConjureSkullGoal extends SpellcasterUseSpellGoal {
        public ConjureSkullGoal() {
        }

        private List<LivingEntity> getTargets() {
            // Collects players and iron golems within 5 blocks of the bounding box that are not
            // allied. canUse only needs to know whether this list is empty.
            return FirecallerServantEntity.this.level().getEntitiesOfClass(LivingEntity.class,
                    FirecallerServantEntity.this.getBoundingBox().inflate(5.0D), (entity) -> {
                        return (entity instanceof Player || entity instanceof IronGolem)
                                && !FirecallerServantEntity.this.isAlliedTo(entity);
                    });
        }

        public boolean canUse() {
            if (FirecallerServantEntity.this.getTarget() == null) {
                return false;
            } else if (FirecallerServantEntity.this.conjureSkullCooldown > 0) {
                return false;
            } else {
                // Runs only when the cooldown is negative, so a cooldown of exactly 0 blocks the
                // cast for one more tick. It also refuses when a player or iron golem not allied to
                // it is within 5 blocks, leaving close range to the area spell.
                return FirecallerServantEntity.this.conjureSkullCooldown < 0
                        && !FirecallerServantEntity.this.isCastingSpell() && this.getTargets().isEmpty();
            }
        }

        public void tick() {
            // Emits flame and large smoke 2.5 blocks above the feet on every tick of the cast.
            // This is the point the projectile later leaves from, and the particles are sent
            // before the base goal advances the cast.
            if (FirecallerServantEntity.this.level() instanceof ServerLevel) {
                ((ServerLevel) FirecallerServantEntity.this.level()).sendParticles(ParticleTypes.FLAME,
                        FirecallerServantEntity.this.getX(),
                        FirecallerServantEntity.this.getY() + 2.5D,
                        FirecallerServantEntity.this.getZ(), 2, 0.2D, 0.2D, 0.2D, 0.05D);

                ((ServerLevel) FirecallerServantEntity.this.level()).sendParticles(ParticleTypes.LARGE_SMOKE,
                        FirecallerServantEntity.this.getX(),
                        FirecallerServantEntity.this.getY() + 2.5D,
                        FirecallerServantEntity.this.getZ(), 2, 0.2D, 0.2D, 0.2D, 0.05D);
            }
            super.tick();
        }

        private void shootSkullAt(LivingEntity target) {
            // Aims at half the target's eye height, roughly its body centre. A target standing at
            // y 64 with eye height 1.62 is aimed at y 64.81.
            this.shootSkullAt(target.getX(),
                    target.getY() + target.getEyeHeight() * 0.5D,
                    target.getZ());
        }

        private void shootSkullAt(double pTargetX, double pTargetY, double pTargetZ) {
            double x = FirecallerServantEntity.this.getX();
            double y = FirecallerServantEntity.this.getY() + 2.5D;
            double z = FirecallerServantEntity.this.getZ();
            // The direction is the raw offset from the launch point to the aim point, without
            // normalising. For a servant at (0, 64, 0) and that target at (10, 64, 0), it is (10,
            // -1.69, 0).
            double dx = pTargetX - x;
            double dy = pTargetY - y;
            double dz = pTargetZ - z;
            FlyingMagmaEntity flyingMagma = new FlyingMagmaEntity(FirecallerServantEntity.this.level(),
                    FirecallerServantEntity.this, dx, dy, dz);
            flyingMagma.setOwner(FirecallerServantEntity.this);
            // Moves the projectile to the 2.5-block launch point after construction, so it starts
            // from the same spot the direction was measured from.
            flyingMagma.setPosRaw(x, y, z);
            FirecallerServantEntity.this.level().addFreshEntity(flyingMagma);
        }

        protected void performSpellCasting() {
            // Fires at the current target that canUse checked and puffs 40 smoke particles at the
            // launch point. It then restarts the 160-tick cooldown.
            this.shootSkullAt(FirecallerServantEntity.this.getTarget());

            if (FirecallerServantEntity.this.level() instanceof ServerLevel) {
                double x = FirecallerServantEntity.this.getX();
                double y = FirecallerServantEntity.this.getY() + 2.5D;
                double z = FirecallerServantEntity.this.getZ();
                ((ServerLevel) FirecallerServantEntity.this.level()).sendParticles(ParticleTypes.SMOKE,
                        x, y, z, 40, 0.4D, 0.4D, 0.4D, 0.15D);
            }

            FirecallerServantEntity.this.conjureSkullCooldown = 160;
        }

        protected int getCastWarmupTime() {
            return 60;
        }

        protected int getCastingTime() {
            return 60;
        }

        protected int getCastingInterval() {
            return 400;
        }

        protected SoundEvent getSpellPrepareSound() {
            return ModSoundEvents.FIRECALLER_CAST_SOUND_EVENT.value();
        }

        protected InvadedIllagerServantSpell getSpell() {
            return InvadedIllagerServantSpell.WOLOLO;
        }
    }

    public class AreaDamageGoal extends SpellcasterUseSpellGoal {
        public AreaDamageGoal() {
        }

        public boolean canUse() {
            if (FirecallerServantEntity.this.getTarget() == null) {
                return false;
            } else if (FirecallerServantEntity.this.isCastingSpell()) {
                return false;
            } else {
                // Needs a target, no spell in progress and a counter at or below 0. There is no
                // range check, so the spell can fire while the target is far away and hit only
                // whatever is within 6 blocks.
                return FirecallerServantEntity.this.areaDamageCooldown <= 0;
            }
        }

        private List<LivingEntity> getTargets() {
            // Takes every living entity within 6 blocks that is not allied to the servant, not
            // just players and golems.
            return FirecallerServantEntity.this.level().getEntitiesOfClass(LivingEntity.class,
                    FirecallerServantEntity.this.getBoundingBox().inflate(6.0D),
                    (entity) -> !FirecallerServantEntity.this.isAlliedTo(entity));
        }

        private void damage(LivingEntity entity) {
            // Each victim is pushed upward by 1.2, takes 6 magic damage and burns for 120 ticks (6
            // seconds). It then gets smoke about 2 blocks above its feet, and a fire block is set
            // at its block position, replacing whatever state was there.
            entity.push(0.0D, 1.2F, 0.0D);
            entity.hurt(FirecallerServantEntity.this.damageSources().magic(), 6.0F);
            entity.setRemainingFireTicks(120);

            double x = entity.getX();
            double y = entity.getY() + 1.0D;
            double z = entity.getZ();
            ((ServerLevel) FirecallerServantEntity.this.level()).sendParticles(ParticleTypes.SMOKE, x,
                    y + 1.0D, z, 10, 0.2D, 0.2D, 0.2D, 0.015D);

            BlockPos blockpos = entity.blockPosition();
            FirecallerServantEntity.this.level().setBlockAndUpdate(blockpos,
                    Blocks.FIRE.defaultBlockState());
        }

        protected void performSpellCasting() {
            // Hits every collected entity in one pass. An empty list still restarts the 300-tick
            // cooldown.
            this.getTargets().forEach(this::damage);
            FirecallerServantEntity.this.areaDamageCooldown = 300;
        }

        protected int getCastWarmupTime() {
            return 50;
        }

        protected int getCastingTime() {
            return 50;
        }

        protected int getCastingInterval() {
            return 400;
        }

        protected SoundEvent getSpellPrepareSound() {
            return ModSoundEvents.FIRECALLER_CAST_SOUND_EVENT.value();
        }

        protected InvadedIllagerServantSpell getSpell() {
            return InvadedIllagerServantSpell.PROVOKE;
        }
    }
}
