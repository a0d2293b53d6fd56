/*
 * A spellcaster servant that fires skull bolts and can shield itself against projectiles. The
 * casting goal at priority 1 and ConjureSkullBoltGoal at priority 4 launch a SkullBoltEntity from
 * eye height toward the middle of the target's height. AvoidTargetGoal at priority 5 ranks below
 * both goals. A synced shield flag, saved under "Invul", is flipped at random in hurt on the
 * server, and while it is set, isInvulnerableTo rejects projectile damage. Health, armor and
 * follow range come from GIConfiguration, both when attributes are created and in
 * setConfigurableAttributes.
 */
package net.gardeto.goety_invaded.entity;

import com.Polarice3.Goety.common.entities.ai.AvoidTargetGoal;
import com.Polarice3.Goety.common.entities.ally.illager.raider.RaiderServant;
import com.Polarice3.Goety.utils.MobUtil;

import fuzs.illagerinvasion.init.ModEntityTypes;
import fuzs.illagerinvasion.init.ModSoundEvents;

import net.gardeto.goety_invaded.configuration.GIConfiguration;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PowerableMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Casts skull bolts at its target. Its shield works as the invoker servant's and shows through
 * isPowered.
 */
public class NecromancerServantEntity extends InvadedSpellcasterIllagerServant implements PowerableMob {
    private static final EntityDataAccessor<Boolean> DATA_IS_SHIELDED = SynchedEntityData.defineId(NecromancerServantEntity.class, EntityDataSerializers.BOOLEAN);

    public NecromancerServantEntity(EntityType<? extends NecromancerServantEntity> type, Level world) {
        super(type, world);
    }

    /**
     * Reports the shield flag through PowerableMob.
     */
    public boolean isPowered() {
        return this.getShieldedState();
    }

    protected void registerGoals() {
        super.registerGoals();
        this.goalSelector.addGoal(1, new SpellcasterCastingSpellGoal());
        this.goalSelector.addGoal(4, new ConjureSkullBoltGoal());
        this.goalSelector.addGoal(5, new AvoidTargetGoal(this, LivingEntity.class, 8.0F, 0.6, 1.0));
    }

    /**
     * Adds swimming at priority 0, wandering at speed 0.6, looking at players within 3 blocks with
     * probability 1.0, and looking at mobs within 8 blocks.
     */
    public void miscGoal() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(8, new RaiderServant.RaiderWanderGoal(this, 0.6));
        this.goalSelector.addGoal(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.goalSelector.addGoal(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
    }

    protected ResourceKey<LootTable> getDefaultLootTable() {
        // Natural necromancers use the Illager Invasion necromancer loot table; all others keep
        // the base table.
        return this.isNatural() ? ModEntityTypes.NECROMANCER_ENTITY_TYPE.value().getDefaultLootTable() : super.getDefaultLootTable();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_IS_SHIELDED, false);
    }

    public void readAdditionalSaveData(CompoundTag nbt) {
        super.readAdditionalSaveData(nbt);
        // A tag without "Invul" reads as false, so the necromancer loads unshielded.
        this.setShieldedState(nbt.getBoolean("Invul"));
    }

    public void addAdditionalSaveData(CompoundTag nbt) {
        super.addAdditionalSaveData(nbt);
        nbt.putBoolean("Invul", this.getShieldedState());
    }

    public boolean getShieldedState() {
        return this.entityData.get(DATA_IS_SHIELDED);
    }

    public void setShieldedState(boolean isShielded) {
        this.entityData.set(DATA_IS_SHIELDED, isShielded);
    }

    public boolean hurt(DamageSource source, float amount) {
        if (!this.level().isClientSide) {
            // As the invoker servant: a projectile not from the owner may raise the shield, any
            // other hit may break it.
            if (source.is(DamageTypeTags.IS_PROJECTILE) && source.getEntity() != this.getTrueOwner()) {
                // A projectile from anyone but the owner has a 1-in-2 chance to raise the shield.
                // The flag changes before super.hurt runs, so the projectile that raises the
                // shield already meets it there. The owner's projectiles fall to the other branch.
                if (!this.getShieldedState() && this.random.nextInt(2) == 0) {
                    this.setShieldedState(true);
                }
            } else if (this.getShieldedState() && this.random.nextInt(3) == 0) {
                this.setShieldedState(false);
            }
        }
        return super.hurt(source, amount);
    }

    public boolean isInvulnerableTo(DamageSource source) {
        // && binds tighter than ||, so the shield adds immunity only to projectile damage, on top
        // of whatever the base class already rejects.
        return super.isInvulnerableTo(source) || this.getShieldedState() && source.is(DamageTypeTags.IS_PROJECTILE);
    }

    public SoundEvent getCelebrateSound() {
        return SoundEvents.EVOKER_CELEBRATE;
    }

    protected SoundEvent getAmbientSound() {
        return ModSoundEvents.NECROMANCER_AMBIENT_SOUND_EVENT.value();
    }

    protected SoundEvent getDeathSound() {
        return ModSoundEvents.NECROMANCER_DEATH_SOUND_EVENT.value();
    }

    protected SoundEvent getHurtSound(DamageSource source) {
        return ModSoundEvents.NECROMANCER_HURT_SOUND_EVENT.value();
    }

    protected SoundEvent getCastingSoundEvent() {
        return SoundEvents.EVOKER_CAST_SPELL;
    }

    public IllagerServantArmPose getArmPose() {
        // Arms are shown crossed whenever no spell is being cast.
        return this.isCastingSpell() ? IllagerServantArmPose.SPELLCASTING : IllagerServantArmPose.CROSSED;
    }

    public static void init(RegisterSpawnPlacementsEvent event) {
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The configuration values are converted with doubleValue before they reach the attribute
        // builder; movement speed is fixed at 0.38.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, GIConfiguration.get(GIConfiguration.NECROMANCER_SERVANT_HEALTH).doubleValue())
                .add(Attributes.MOVEMENT_SPEED, 0.38D)
                .add(Attributes.FOLLOW_RANGE, GIConfiguration.get(GIConfiguration.NECROMANCER_SERVANT_FOLLOW_RANGE).doubleValue())
                .add(Attributes.ARMOR, GIConfiguration.get(GIConfiguration.NECROMANCER_SERVANT_ARMOR).doubleValue());
    }

    public void setConfigurableAttributes() {
        MobUtil.setBaseAttributes(this.getAttribute(Attributes.MAX_HEALTH), GIConfiguration.get(GIConfiguration.NECROMANCER_SERVANT_HEALTH).doubleValue());
        MobUtil.setBaseAttributes(this.getAttribute(Attributes.ARMOR), GIConfiguration.get(GIConfiguration.NECROMANCER_SERVANT_ARMOR).doubleValue());
        // Follow range is re-applied here together with health and armor, matching
        // createAttributes.
        MobUtil.setBaseAttributes(this.getAttribute(Attributes.FOLLOW_RANGE), GIConfiguration.get(GIConfiguration.NECROMANCER_SERVANT_FOLLOW_RANGE).doubleValue());
    }

    public class ConjureSkullBoltGoal extends SpellcasterUseSpellGoal {
        protected void performSpellCasting() {
            LivingEntity target = NecromancerServantEntity.this.getTarget();
            double y = NecromancerServantEntity.this.getEyeY();
            // The direction runs from the caster's eye height to the middle of the target's
            // height. For example, with the eye at y 65.6 and a 1.8-high target standing at y 64,
            // the vertical part is 64.9 - 65.6 = -0.7.
            SkullBoltEntity bolt = new SkullBoltEntity(NecromancerServantEntity.this.level(), NecromancerServantEntity.this,
                    target.getX() - NecromancerServantEntity.this.getX(), target.getY(0.5) - y, target.getZ() - NecromancerServantEntity.this.getZ());
            // Whatever start position the constructor used, the bolt is moved to the caster's x
            // and z at eye height before it is spawned.
            bolt.setPos(NecromancerServantEntity.this.getX(), y, NecromancerServantEntity.this.getZ());
            NecromancerServantEntity.this.level().addFreshEntity(bolt);
        }

        protected int getCastingTime() {
            // These tick values and the spell id WOLOLO are handed to SpellcasterUseSpellGoal,
            // whose code decides how they are used.
            return 40;
        }

        protected int getCastingInterval() {
            return 100;
        }

        protected SoundEvent getSpellPrepareSound() {
            return SoundEvents.EVOKER_PREPARE_ATTACK;
        }

        protected InvadedIllagerServantSpell getSpell() {
            return InvadedIllagerServantSpell.WOLOLO;
        }
    }
}
