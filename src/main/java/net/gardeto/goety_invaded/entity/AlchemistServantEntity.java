/*
 * Defines a servant that fights by throwing harmful potions through a ranged-attack goal and heals
 * itself by drinking. A synced DRINKING flag is set in the server AI step and counted down by
 * drinkTime; while it is set, throws are skipped. Health and armour are read from config both for
 * the type's attribute defaults and again by setConfigurableAttributes. Throw damage is read from
 * config on every throw. A natural spawn uses the wild alchemist's loot table.
 */
package net.gardeto.goety_invaded.entity;

import com.Polarice3.Goety.common.entities.ally.illager.AbstractIllagerServant;
import com.Polarice3.Goety.utils.MobUtil;

import fuzs.illagerinvasion.init.ModEntityTypes;
import fuzs.illagerinvasion.init.ModSoundEvents;

import net.gardeto.goety_invaded.configuration.GIConfiguration;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Ranged servant throwing harmful potions at its target; hurt, it drinks a healing potion.
 */
public class AlchemistServantEntity extends AbstractIllagerServant implements RangedAttackMob {
    /**
     * Only the flag is synced; the countdown itself lives in drinkTime on the server.
     */
    private static final EntityDataAccessor<Boolean> DRINKING = SynchedEntityData.defineId(AlchemistServantEntity.class, EntityDataSerializers.BOOLEAN);
    private int drinkTime;

    public AlchemistServantEntity(EntityType<? extends AlchemistServantEntity> type, Level world) {
        super(type, world);
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        // Priority 4, speed 1.0, one attack every 60 ticks, within a radius of 10 blocks.
        this.goalSelector.addGoal(4, new RangedAttackGoal(this, 1.0D, 60, 10.0F));
    }

    @Override
    protected ResourceKey<LootTable> getDefaultLootTable() {
        // isNatural picks the wild alchemist's loot table; otherwise the servant table comes from
        // the superclass.
        return this.isNatural() ? ModEntityTypes.ALCHEMIST_ENTITY_TYPE.value().getDefaultLootTable() : super.getDefaultLootTable();
    }

    @Override
    public void performRangedAttack(LivingEntity target, float distanceFactor) {
        // A throw that falls during a drink is dropped, not delayed, and the goal simply waits out
        // its next interval.
        if (this.isDrinking()) {
            return;
        }
        // One throw in four lingers.
        OwnedThrownPotion thrown = new OwnedThrownPotion(this.level(), this);
        thrown.setItem(PotionContents.createItemStack(this.random.nextInt(4) == 0 ? Items.LINGERING_POTION : Items.SPLASH_POTION, Potions.HARMING));
        // The configured damage passes through getSpecialAttackDamage and is handed to the potion
        // as extra damage.
        thrown.setExtraDamage(MobUtil.getSpecialAttackDamage(this, GIConfiguration.get(GIConfiguration.ALCHEMIST_SERVANT_RANGED_DAMAGE).floatValue()));
        double dx = target.getX() - this.getX();
        // The aim point is 1.1 below the target's eyes, measured from the servant's feet.
        double dy = target.getEyeY() - 1.1D - this.getY();
        double dz = target.getZ() - this.getZ();
        // The upward term adds a fifth of the horizontal distance to arc the throw, so a target 10
        // blocks away is aimed 2 blocks higher; 0.75 is the speed and 8.0 the spread.
        thrown.shoot(dx, dy + Math.sqrt(dx * dx + dz * dz) * 0.2D, dz, 0.75F, 8.0F);
        this.playSound(SoundEvents.WITCH_THROW, 1.0F, 0.8F + this.random.nextFloat() * 0.4F);
        this.level().addFreshEntity(thrown);
    }

    // Hurt, it drinks a healing potion for 32 ticks, then the potion's effects apply to itself.
    @Override
    protected void customServerAiStep() {
        super.customServerAiStep();
        if (this.isDrinking()) {
            // Pre-decrement: with drinkTime at 32, the drink ends on the 32nd server tick after it
            // started.
            if (--this.drinkTime <= 0) {
                // The held stack is read before the hand is cleared, so its potion contents can
                // still be applied.
                ItemStack drink = this.getMainHandItem();
                this.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
                this.setDrinking(false);
                // A stack without potion contents falls back to EMPTY and applies nothing; the
                // servant is passed for every source argument, so it treats itself.
                OwnedThrownPotion.applyEffects(drink.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY).getAllEffects(), this, this, this);
            }
        } else if (this.getHealth() < this.getMaxHealth()) {
            // The potion goes in the main hand, which both shows it and is what the end of the
            // drink reads back.
            this.setItemSlot(EquipmentSlot.MAINHAND, PotionContents.createItemStack(Items.POTION, Potions.HEALING));
            this.drinkTime = 32;
            this.setDrinking(true);
            this.playSound(SoundEvents.WITCH_DRINK, 1.0F, 1.0F);
        }
    }

    public boolean isDrinking() {
        // Read from synced data, so client and server give the same answer.
        return this.entityData.get(DRINKING);
    }

    public void setDrinking(boolean drinking) {
        this.entityData.set(DRINKING, drinking);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DRINKING, false);
    }

    public SoundEvent getCelebrateSound() {
        return SoundEvents.WITCH_CELEBRATE;
    }

    protected SoundEvent getAmbientSound() {
        return ModSoundEvents.ALCHEMIST_AMBIENT_SOUND_EVENT.value();
    }

    protected SoundEvent getDeathSound() {
        return ModSoundEvents.ALCHEMIST_DEATH_SOUND_EVENT.value();
    }

    protected SoundEvent getHurtSound(DamageSource source) {
        return ModSoundEvents.ALCHEMIST_HURT_SOUND_EVENT.value();
    }

    public static void init(RegisterSpawnPlacementsEvent event) {
    }

    public static AttributeSupplier.Builder createAttributes() {
        // These values become the type's default attributes; movement speed is fixed at 0.35 and
        // is not configurable.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, GIConfiguration.get(GIConfiguration.ALCHEMIST_SERVANT_HEALTH))
                .add(Attributes.MOVEMENT_SPEED, 0.35D)
                .add(Attributes.ARMOR, GIConfiguration.get(GIConfiguration.ALCHEMIST_SERVANT_ARMOR));
    }

    /**
     * Reapplies health and armour from the current config to a live servant; the builder above
     * only sets the type's defaults.
     */
    public void setConfigurableAttributes() {
        MobUtil.setBaseAttributes(this.getAttribute(Attributes.MAX_HEALTH), GIConfiguration.get(GIConfiguration.ALCHEMIST_SERVANT_HEALTH));
        MobUtil.setBaseAttributes(this.getAttribute(Attributes.ARMOR), GIConfiguration.get(GIConfiguration.ALCHEMIST_SERVANT_ARMOR));
    }
}
