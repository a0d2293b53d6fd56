/*
 * Defines a plain melee servant: a standard melee goal on top of Goety's servant goals, the
 * Illager Invasion inquisitor's sounds, and the wild inquisitor's loot table when spawned
 * naturally. Health, armour and attack damage are read from config both for the type's attribute
 * defaults and again by setConfigurableAttributes on a live entity.
 */
package net.gardeto.goety_invaded.entity;

import com.Polarice3.Goety.common.entities.ally.illager.AbstractIllagerServant;
import com.Polarice3.Goety.utils.MobUtil;

import fuzs.illagerinvasion.init.ModEntityTypes;
import fuzs.illagerinvasion.init.ModSoundEvents;

import net.gardeto.goety_invaded.configuration.GIConfiguration;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Big melee servant dealing the configured inquisitor damage.
 */
public class InquisitorServantEntity extends AbstractIllagerServant {
    public InquisitorServantEntity(EntityType<? extends InquisitorServantEntity> type, Level world) {
        super(type, world);
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        // Priority 4 with speed 1.0; false means it does not keep following a target it cannot
        // see.
        this.goalSelector.addGoal(4, new MeleeAttackGoal(this, 1.0D, false));
    }

    @Override
    protected ResourceKey<LootTable> getDefaultLootTable() {
        // isNatural chooses between the wild inquisitor's loot table and the servant table from
        // the superclass.
        return this.isNatural() ? ModEntityTypes.INQUISITOR_ENTITY_TYPE.value().getDefaultLootTable() : super.getDefaultLootTable();
    }

    public SoundEvent getCelebrateSound() {
        // It borrows the vindicator's celebrate sound; the other sounds come from Illager
        // Invasion.
        return SoundEvents.VINDICATOR_CELEBRATE;
    }

    protected SoundEvent getAmbientSound() {
        return ModSoundEvents.INQUISITOR_AMBIENT_SOUND_EVENT.value();
    }

    protected SoundEvent getDeathSound() {
        return ModSoundEvents.INQUISITOR_DEATH_SOUND_EVENT.value();
    }

    protected SoundEvent getHurtSound(DamageSource source) {
        return ModSoundEvents.INQUISITOR_HURT_SOUND_EVENT.value();
    }

    public static void init(RegisterSpawnPlacementsEvent event) {
    }

    public static AttributeSupplier.Builder createAttributes() {
        // These values become the type's defaults; movement speed stays fixed at 0.35 and is not
        // configurable.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, GIConfiguration.get(GIConfiguration.INQUISITOR_SERVANT_HEALTH))
                .add(Attributes.MOVEMENT_SPEED, 0.35D)
                .add(Attributes.ATTACK_DAMAGE, GIConfiguration.get(GIConfiguration.INQUISITOR_SERVANT_DAMAGE))
                .add(Attributes.ARMOR, GIConfiguration.get(GIConfiguration.INQUISITOR_SERVANT_ARMOR));
    }

    /**
     * Brings a live servant's base health, armour and damage in line with the current config; the
     * builder above only sets the type's defaults.
     */
    public void setConfigurableAttributes() {
        MobUtil.setBaseAttributes(this.getAttribute(Attributes.MAX_HEALTH), GIConfiguration.get(GIConfiguration.INQUISITOR_SERVANT_HEALTH));
        MobUtil.setBaseAttributes(this.getAttribute(Attributes.ARMOR), GIConfiguration.get(GIConfiguration.INQUISITOR_SERVANT_ARMOR));
        MobUtil.setBaseAttributes(this.getAttribute(Attributes.ATTACK_DAMAGE), GIConfiguration.get(GIConfiguration.INQUISITOR_SERVANT_DAMAGE));
    }
}
