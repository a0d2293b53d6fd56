/*
 * Defines a melee servant whose shield blocking and stun are handled in hurt and tracked by a
 * synced STUNNED flag. hurt decides whether a frontal hit is blocked and passes unblocked damage
 * to the superclass. An axe hit stuns the servant whether or not it was blocked. The server AI
 * step counts the stun down, and the attack goal refuses to start or continue while it lasts. The
 * flag is saved with the entity, and health, armour and damage come from config.
 */
package net.gardeto.goety_invaded.entity;

import com.Polarice3.Goety.common.entities.ally.illager.AbstractIllagerServant;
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
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

import org.jetbrains.annotations.Nullable;

/**
 * Melee servant with a shield in its main hand that blocks hits from in front; an axe blow stuns it,
 * and stunned it neither blocks nor attacks.
 */
public class BasherServantEntity extends AbstractIllagerServant {
    /**
     * Synced so the client sees the stun; the remaining ticks are held only in stunTick.
     */
    private static final EntityDataAccessor<Boolean> STUNNED = SynchedEntityData.defineId(BasherServantEntity.class, EntityDataSerializers.BOOLEAN);
    private int stunTick;

    public BasherServantEntity(EntityType<? extends BasherServantEntity> type, Level world) {
        super(type, world);
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        // Both checks are overridden, so a stun cancels an attack already under way and not only
        // new ones.
        this.goalSelector.addGoal(4, new MeleeAttackGoal(this, 1.0D, false) {
            @Override
            public boolean canUse() {
                return !BasherServantEntity.this.getStunnedState() && super.canUse();
            }

            @Override
            public boolean canContinueToUse() {
                return !BasherServantEntity.this.getStunnedState() && super.canContinueToUse();
            }
        });
    }

    @Override
    protected ResourceKey<LootTable> getDefaultLootTable() {
        // Natural spawns drop the wild Basher's loot; others use the superclass's table.
        return this.isNatural() ? ModEntityTypes.BASHER_ENTITY_TYPE.value().getDefaultLootTable() : super.getDefaultLootTable();
    }

    @Override
    public @Nullable SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnReason, @Nullable SpawnGroupData entityData) {
        SpawnGroupData data = super.finalizeSpawn(level, difficulty, spawnReason, entityData);
        // The shield goes in the main hand at spawn, and hurt blocks only while a shield is still
        // held there.
        this.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.SHIELD));
        // A drop chance of 0 keeps the shield out of its death drops.
        this.setDropChance(EquipmentSlot.MAINHAND, 0);
        return data;
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Not stunned, its shield blocks what a raised shield stops: hits from in front that do not
        // bypass shields.
        Vec3 from = source.getSourcePosition();
        boolean blocked = !this.getStunnedState() && this.getMainHandItem().is(Items.SHIELD) && !source.is(DamageTypeTags.BYPASSES_SHIELD)
                && from != null && from.subtract(this.position()).dot(this.getViewVector(1.0F)) > 0;
        // super.hurt is skipped when blocked, so the hit deals nothing and hurt returns false.
        boolean hurt = !blocked && super.hurt(source, amount);
        // An axe in the attacker's main hand stuns even through a block, so an axe breaks the
        // guard; only the direct entity is checked, and a projectile, not being a LivingEntity,
        // never stuns.
        if ((hurt || blocked) && !this.level().isClientSide && source.getDirectEntity() instanceof LivingEntity attacker
                && attacker.getMainHandItem().getItem() instanceof AxeItem) {
            this.setStunnedState(true);
        }
        return hurt;
    }

    @Override
    protected void customServerAiStep() {
        super.customServerAiStep();
        // The stun ends when the countdown reaches zero, and 60 ticks is three seconds.
        if (this.getStunnedState() && --this.stunTick <= 0) {
            this.setStunnedState(false);
        }
    }

    @Override
    public AbstractIllagerServant.IllagerServantArmPose getArmPose() {
        // An aggressive servant shows the attacking arm pose; otherwise the superclass chooses.
        return this.isAggressive() ? AbstractIllagerServant.IllagerServantArmPose.ATTACKING : super.getArmPose();
    }

    public boolean getStunnedState() {
        return this.entityData.get(STUNNED);
    }

    // A stun lasts 60 ticks, restarted by each stun and by loading.
    public void setStunnedState(boolean stunned) {
        this.entityData.set(STUNNED, stunned);
        // Clearing the flag also zeros the countdown.
        this.stunTick = stunned ? 60 : 0;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(STUNNED, false);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag nbt) {
        super.addAdditionalSaveData(nbt);
        // Only whether it is stunned is written, not the remaining stunTick.
        nbt.putBoolean("Stunned", this.getStunnedState());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag nbt) {
        super.readAdditionalSaveData(nbt);
        this.setStunnedState(nbt.getBoolean("Stunned"));
    }

    public SoundEvent getCelebrateSound() {
        return SoundEvents.VINDICATOR_CELEBRATE;
    }

    protected SoundEvent getAmbientSound() {
        return ModSoundEvents.BASHER_AMBIENT_SOUND_EVENT.value();
    }

    protected SoundEvent getDeathSound() {
        return ModSoundEvents.BASHER_DEATH_SOUND_EVENT.value();
    }

    protected SoundEvent getHurtSound(DamageSource source) {
        return ModSoundEvents.BASHER_HURT_SOUND_EVENT.value();
    }

    public static void init(RegisterSpawnPlacementsEvent event) {
    }

    /**
     * These values become the type's default attributes; movement speed is fixed at 0.35.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, GIConfiguration.get(GIConfiguration.BASHER_SERVANT_HEALTH))
                .add(Attributes.MOVEMENT_SPEED, 0.35D)
                .add(Attributes.ATTACK_DAMAGE, GIConfiguration.get(GIConfiguration.BASHER_SERVANT_DAMAGE))
                .add(Attributes.ARMOR, GIConfiguration.get(GIConfiguration.BASHER_SERVANT_ARMOR));
    }

    /**
     * Reapplies health, armour and attack damage from the current config to a live servant.
     */
    public void setConfigurableAttributes() {
        MobUtil.setBaseAttributes(this.getAttribute(Attributes.MAX_HEALTH), GIConfiguration.get(GIConfiguration.BASHER_SERVANT_HEALTH));
        MobUtil.setBaseAttributes(this.getAttribute(Attributes.ARMOR), GIConfiguration.get(GIConfiguration.BASHER_SERVANT_ARMOR));
        MobUtil.setBaseAttributes(this.getAttribute(Attributes.ATTACK_DAMAGE), GIConfiguration.get(GIConfiguration.BASHER_SERVANT_DAMAGE));
    }
}
