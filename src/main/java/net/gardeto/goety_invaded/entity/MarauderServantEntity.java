/*
 * A Goety illager servant with a melee goal whose blows are delayed by a synced CHARGING flag,
 * plus a synced ARMORED flag backed by an armor modifier sized by GIConfiguration. mobInteract
 * turns ARMORED on when the owner hands over a platinum ingot. The flag is saved as "Armored", and
 * readAdditionalSaveData passes it back through setArmored, which rebuilds the modifier. A natural
 * marauder servant uses the Illager Invasion marauder's loot table.
 */
package net.gardeto.goety_invaded.entity;

import com.Polarice3.Goety.api.items.magic.IWand;
import com.Polarice3.Goety.common.entities.ally.illager.AbstractIllagerServant;
import com.Polarice3.Goety.utils.MobUtil;

import fuzs.illagerinvasion.init.ModEntityTypes;
import fuzs.illagerinvasion.init.ModSoundEvents;

import net.gardeto.goety_invaded.GoetyInvadedMod;
import net.gardeto.goety_invaded.configuration.GIConfiguration;
import net.gardeto.goety_invaded.init.GoetyInvadedModItems;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Servant that winds up before each blow; a platinum ingot from its owner gives it its platinum
 * helmet.
 */
public class MarauderServantEntity extends AbstractIllagerServant {
    /**
     * Only the melee goal changes this flag; it is synced so clients see the same wind-up state.
     */
    private static final EntityDataAccessor<Boolean> CHARGING = SynchedEntityData.defineId(MarauderServantEntity.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> ARMORED = SynchedEntityData.defineId(MarauderServantEntity.class, EntityDataSerializers.BOOLEAN);
    /**
     * The modifier id for the helmet bonus; setArmored removes this id before adding it, so the
     * bonus never stacks.
     */
    private static final ResourceLocation PLATINUM_ARMOR = GoetyInvadedMod.location("platinum_helmet");

    public MarauderServantEntity(EntityType<? extends MarauderServantEntity> type, Level world) {
        super(type, world);
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        // The speed is 1.0 and followingTargetEvenIfNotSeen is false, so the servant gives up
        // chasing a target it loses sight of.
        this.goalSelector.addGoal(4, new MeleeAttackGoal(this, 1.0D, false) {
            // Held per goal instance and meaningful only while the marauder is charging; it is set
            // to 20 at the start of each charge.
            private int windUp;

            // In reach and ready it charges for 20 ticks, then hits if the target is still in reach.
            @Override
            protected void checkAndPerformAttack(LivingEntity target) {
                MarauderServantEntity marauder = MarauderServantEntity.this;
                if (marauder.isCharging()) {
                    // The charge starts with windUp at 20, and each later call decrements it
                    // first, so the blow lands on the 20th call after the charge begins.
                    if (--this.windUp <= 0) {
                        marauder.setCharging(false);
                        // If the target has left reach, the charge is spent with no hit and no
                        // cooldown reset, so a new charge can start as soon as canPerformAttack
                        // allows.
                        if (marauder.isWithinMeleeAttackRange(target)) {
                            this.resetAttackCooldown();
                            marauder.swing(InteractionHand.MAIN_HAND);
                            marauder.doHurtTarget(target);
                        }
                    }
                } else if (this.canPerformAttack(target)) {
                    marauder.setCharging(true);
                    this.windUp = 20;
                }
            }

            @Override
            public void stop() {
                super.stop();
                // Clears the flag so an interrupted charge does not leave the servant shown as
                // charging.
                MarauderServantEntity.this.setCharging(false);
            }
        });
    }

    @Override
    protected ResourceKey<LootTable> getDefaultLootTable() {
        // isNatural comes from the Goety base class; servants that are not natural keep the base
        // loot table.
        return this.isNatural() ? ModEntityTypes.MARAUDER_ENTITY_TYPE.value().getDefaultLootTable() : super.getDefaultLootTable();
    }

    public boolean isCharging() {
        return this.entityData.get(CHARGING);
    }

    public void setCharging(boolean charging) {
        this.entityData.set(CHARGING, charging);
    }

    public boolean isArmored() {
        return this.entityData.get(ARMORED);
    }

    // The helmet's armor is a transient modifier; the saved "Armored" flag restores it on load.
    public void setArmored(boolean armored) {
        this.entityData.set(ARMORED, armored);
        AttributeInstance armor = this.getAttribute(Attributes.ARMOR);
        // Removing first lets setArmored run again, for example on load after an earlier
        // interaction, and makes setArmored(false) strip the bonus.
        armor.removeModifier(PLATINUM_ARMOR);
        if (armored) {
            // ADD_VALUE adds the configured amount on top of the armor value; the configuration is
            // read at the moment the helmet is put on.
            armor.addTransientModifier(new AttributeModifier(PLATINUM_ARMOR, GIConfiguration.get(GIConfiguration.MARAUDER_SERVANT_PLATINUM_ARMOR), AttributeModifier.Operation.ADD_VALUE));
        }
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(CHARGING, false);
        builder.define(ARMORED, false);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag nbt) {
        super.addAdditionalSaveData(nbt);
        nbt.putBoolean("Armored", this.isArmored());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag nbt) {
        super.readAdditionalSaveData(nbt);
        // A tag without "Armored" reads as false, which leaves no helmet modifier.
        this.setArmored(nbt.getBoolean("Armored"));
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack itemstack = player.getItemInHand(hand);
        // As the Provoker takes a bow: only from its owner, without a wand in the offhand.
        if (player == this.getTrueOwner() && !(player.getOffhandItem().getItem() instanceof IWand)
                && !this.isArmored() && itemstack.is(GoetyInvadedModItems.PLATINUM_INGOT.get())) {
            this.playSound(SoundEvents.ARMOR_EQUIP_GENERIC.value(), 1.0F, 1.0F);
            this.setArmored(true);
            // Creative players keep their ingot.
            if (!player.getAbilities().instabuild) {
                itemstack.shrink(1);
            }
            return InteractionResult.SUCCESS;
        }
        // Any other interaction, or a second ingot once the servant is armored, goes to the Goety
        // servant handling.
        return super.mobInteract(player, hand);
    }

    public SoundEvent getCelebrateSound() {
        return SoundEvents.PILLAGER_CELEBRATE;
    }

    protected SoundEvent getAmbientSound() {
        return ModSoundEvents.MARAUDER_AMBIENT_SOUND_EVENT.value();
    }

    protected SoundEvent getDeathSound() {
        return ModSoundEvents.MARAUDER_DEATH_SOUND_EVENT.value();
    }

    protected SoundEvent getHurtSound(DamageSource source) {
        return ModSoundEvents.MARAUDER_HURT_SOUND_EVENT.value();
    }

    public static void init(RegisterSpawnPlacementsEvent event) {
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Health and armor are read from the configuration when the attribute set is built;
        // movement speed is fixed at 0.35.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, GIConfiguration.get(GIConfiguration.MARAUDER_SERVANT_HEALTH))
                .add(Attributes.MOVEMENT_SPEED, 0.35D)
                .add(Attributes.ARMOR, GIConfiguration.get(GIConfiguration.MARAUDER_SERVANT_ARMOR));
    }

    public void setConfigurableAttributes() {
        // Updates only the base values of an existing servant; the helmet modifier stays on top of
        // the new armor base.
        MobUtil.setBaseAttributes(this.getAttribute(Attributes.MAX_HEALTH), GIConfiguration.get(GIConfiguration.MARAUDER_SERVANT_HEALTH));
        MobUtil.setBaseAttributes(this.getAttribute(Attributes.ARMOR), GIConfiguration.get(GIConfiguration.MARAUDER_SERVANT_ARMOR));
    }
}
