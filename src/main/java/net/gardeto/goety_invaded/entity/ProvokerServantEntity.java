/*
 * Defines a bow-armed illager servant that shoots arrows, casts a spell that gives Strength and
 * Speed to nearby allies, and can be switched by its owner into a hunting mode that targets adult
 * mobs from a tag. The goals added in registerGoals drive the behaviour: the bow goal calls
 * performRangedAttack, and the buff goal reads and resets the buffAllyCooldown counter that
 * customServerAiStep counts down on every server AI step. Hunting mode is kept in synced entity
 * data so client and server agree on it. The owner toggles it through mobInteract, and it gates
 * the animal-target goal. The target's type also decides whether the buff may be cast. Arrow power
 * and hunting mode are written to and read back from the entity's save tag.
 */
package net.gardeto.goety_invaded.entity;

import com.Polarice3.Goety.api.items.magic.IWand;
import com.Polarice3.Goety.common.entities.ally.illager.AbstractIllagerServant;
import com.Polarice3.Goety.common.entities.ally.illager.raider.RaiderServant;
import com.Polarice3.Goety.utils.ItemHelper;
import com.Polarice3.Goety.utils.MobUtil;

import fuzs.illagerinvasion.init.ModEntityTypes;
import fuzs.illagerinvasion.init.ModSoundEvents;

import java.util.List;
import java.util.function.Predicate;

import net.gardeto.goety_invaded.configuration.GIConfiguration;
import net.gardeto.goety_invaded.init.GoetyInvadedModTags;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

import org.jetbrains.annotations.Nullable;

public class ProvokerServantEntity extends InvadedSpellcasterIllagerServant implements RangedAttackMob {

    /**
     * Synced hunting flag; it starts false in defineSynchedData and is read through isHunting by
     * the animal-target goal.
     */
    protected static final EntityDataAccessor<Boolean> HUNTING_MODE = SynchedEntityData.defineId(ProvokerServantEntity.class, EntityDataSerializers.BOOLEAN);
    /**
     * Ticks left until the ally buff can be cast again; it counts down with no floor, and the buff
     * goal may start only once it is below zero.
     */
    private int buffAllyCooldown;
    /**
     * Extra arrow damage, added to the configured base ranged damage before scaling in
     * performRangedAttack.
     */
    public double arrowPower;

    /**
     * Matches mobs whose type is in the huntable tag and that are not babies, so only adults
     * become hunting targets.
     */
    public static final Predicate<LivingEntity> ANIMALS = entity -> entity.getType().is(GoetyInvadedModTags.EntityTypes.PROVOKER_HUNTABLE_MOBS)
            && !entity.isBaby();

    public ProvokerServantEntity(EntityType<? extends ProvokerServantEntity> type, Level world) {
        super(type, world);
    }

    public int xpReward() {
        return 10;
    }

    /**
     * Chooses who the buff reaches: a hostile provoker buffs allied plain illagers, otherwise it
     * buffs allied illager servants; in both cases the entity must also pass isAlliedTo.
     */
    public boolean isProvokableAlly(Entity pAlly) {
        return this.isHostile() ? this.isAlliedTo(pAlly) && pAlly instanceof AbstractIllager : this.isAlliedTo(pAlly) && pAlly instanceof AbstractIllagerServant;
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();

        // Priority 1 keeps the provoker facing its target while a spell is being cast.
        this.goalSelector.addGoal(1, new ProvokerServantEntity.LookAtTargetOrWololoTarget());
        this.goalSelector.addGoal(3, new ProvokerServantEntity.BuffAllyGoal());
        // Bow attack at speed modifier 0.5, at most one shot every 20 ticks, within 15 blocks;
        // each shot goes through performRangedAttack.
        this.goalSelector.addGoal(4, new RangedBowAttackGoal<>(this, 0.5, 20, 15.0F));

        // Targets adult huntable mobs, but the canUse override keeps this goal idle unless hunting
        // mode is on.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, LivingEntity.class, true, ANIMALS) {
            @Override
            public boolean canUse() {
                return super.canUse() && ProvokerServantEntity.this.isHunting();
            }

        });

    }

    /**
     * Floating, wandering and idle looking goals; it looks at players within 3 blocks and at other
     * mobs within 8.
     */
    public void miscGoal() {
        this.goalSelector.addGoal(0, new FloatGoal(this));

        this.goalSelector.addGoal(8, new RaiderServant.RaiderWanderGoal(this, 0.6D));

        this.goalSelector.addGoal(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.goalSelector.addGoal(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
    }

    @Override
    protected ResourceKey<LootTable> getDefaultLootTable() {
        // A natural provoker drops the standalone provoker's loot table instead of the servant's
        // own.
        if (this.isNatural()){
            return ModEntityTypes.PROVOKER_ENTITY_TYPE.value().getDefaultLootTable();
        }
        return super.getDefaultLootTable();
    }


    @Override
    public @Nullable SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnReason, @Nullable SpawnGroupData entityData) {
        SpawnGroupData spawnGroupData = super.finalizeSpawn(level, difficulty, spawnReason, entityData);
        // Equips first and enchants second, since enchanting acts on whatever is already in the
        // slots.
        this.populateDefaultEquipmentSlots(level.getRandom(), difficulty);
        this.populateDefaultEquipmentEnchantments(level, level.getRandom(), difficulty);

        return spawnGroupData;
    }

    protected void populateDefaultEquipmentSlots(RandomSource randomSource, DifficultyInstance difficulty) {
        this.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BOW));
        // With drop chance 0 the spawned bow is not dropped on death; a bow handed over by the
        // owner in mobInteract is made a guaranteed drop instead.
        this.setDropChance(EquipmentSlot.MAINHAND, 0);
    }

    public SoundEvent getCelebrateSound() {
        return ModSoundEvents.PROVOKER_CELEBRATE_SOUND_EVENT.value();
    }

    @Override
    protected void customServerAiStep() {
        super.customServerAiStep();
        // No lower bound: after performSpellCasting sets 300, the value reaches -1 and the buff is
        // available again after 301 steps.
        --this.buffAllyCooldown;
    }

    protected SoundEvent getAmbientSound() {
        return ModSoundEvents.PROVOKER_AMBIENT_SOUND_EVENT.value();
    }

    protected SoundEvent getDeathSound() {
        return ModSoundEvents.PROVOKER_DEATH_SOUND_EVENT.value();
    }

    protected SoundEvent getHurtSound(DamageSource pDamageSource) {
        return ModSoundEvents.PROVOKER_HURT_SOUND_EVENT.value();
    }

    @Override
    protected SoundEvent getCastingSoundEvent() {
        return SoundEvents.EVOKER_CAST_SPELL;
    }

    @Override
    public AbstractIllagerServant.IllagerServantArmPose getArmPose() {
        // Casting takes priority; otherwise the bow pose shows only while aggressive, and the arms
        // stay crossed when idle.
        if (this.isCastingSpell()) {
            return AbstractIllagerServant.IllagerServantArmPose.SPELLCASTING;
        } else {
            return this.isAggressive() ? AbstractIllagerServant.IllagerServantArmPose.BOW_AND_ARROW : AbstractIllagerServant.IllagerServantArmPose.CROSSED;
        }
    }

    @Override
    public void performRangedAttack(LivingEntity pTarget, float pDistanceFactor) {
        // The stack comes from whichever hand holds a bow; the custom-arrow and durability step
        // below runs only if that stack is a projectile weapon.
        ItemStack weapon = this.getItemInHand(ProjectileUtil.getWeaponHoldingHand(this, item -> item instanceof BowItem));
        ItemStack projectile = this.getProjectile(weapon);
        AbstractArrow abstractarrow = ProjectileUtil.getMobArrow(this, projectile, pDistanceFactor, weapon);
        if (weapon.getItem() instanceof ProjectileWeaponItem projectileWeapon) {
            abstractarrow = projectileWeapon.customArrow(abstractarrow, projectile, weapon);
            // One point of durability per shot is taken from the main-hand item, whichever hand
            // supplied the weapon.
            ItemHelper.hurtAndBreak(this.getMainHandItem(), 1, this);
        }
        // Adds arrowPower plus the configured base ranged damage, passed through
        // MobUtil.getSpecialAttackDamage, to the arrow's own base damage.
        abstractarrow.setBaseDamage(abstractarrow.getBaseDamage() + MobUtil.getSpecialAttackDamage(this, (float) (this.getArrowPower() + this.getBaseRangeDamage())));
        double dx = pTarget.getX() - this.getX();
        // Aims at one third of the target's height, measured from the arrow's spawn height.
        double dy = pTarget.getY(0.3333333333333333) - abstractarrow.getY();
        double dz = pTarget.getZ() - this.getZ();
        double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
        // Vertical aim is raised by 0.2 per block of horizontal distance to make up for the drop,
        // so a target 10 blocks away adds 2. Inaccuracy is 14 minus four times the difficulty id:
        // 14 on peaceful, 10 on easy, 6 on normal, 2 on hard.
        abstractarrow.shoot(dx, dy + horizontalDistance * 0.2F, dz, 1.6F, (float)(14 - this.level().getDifficulty().getId() * 4));
        // Pitch is 1 divided by a random value in [0.8, 1.2), so roughly 0.83 to 1.25.
        this.playSound(SoundEvents.SKELETON_SHOOT, 1.0F, 1.0F / (this.getRandom().nextFloat() * 0.4F + 0.8F));
        this.level().addFreshEntity(abstractarrow);
    }

    public double getArrowPower() {
        return this.arrowPower;
    }

    public void setArrowPower(int powerFactor) {
        this.arrowPower = powerFactor;
    }

    /**
     * Read from the configuration on every shot, so a changed setting applies from the next arrow.
     */
    public double getBaseRangeDamage(){
        return GIConfiguration.get(GIConfiguration.PROVOKER_SERVANT_RANGED_DAMAGE);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder pBuilder) {
        super.defineSynchedData(pBuilder);
        pBuilder.define(HUNTING_MODE, false);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag nbt) {
        super.addAdditionalSaveData(nbt);

        nbt.putDouble("arrowPower", this.arrowPower);
        nbt.putBoolean("Hunting", this.isHunting());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        this.setArrowPower(compound.getInt("arrowPower"));

        // Applied only when the key exists; otherwise hunting mode keeps the false default from
        // defineSynchedData.
        if (compound.contains("Hunting")){
            this.setHuntingMode(compound.getBoolean("Hunting"));
        }
    }

    public void setHuntingMode(boolean pHunting) {
        this.entityData.set(HUNTING_MODE, pHunting);
    }

    public boolean isHunting() {
        return this.entityData.get(HUNTING_MODE);
    }

    /**
     * Only bows count as usable projectile weapons, so crossbows are rejected.
     */
    public boolean canFireProjectileWeapon(ProjectileWeaponItem pProjectileWeapon) {
        return pProjectileWeapon instanceof BowItem;
    }

    @Override
    public boolean canHaveWeapon() {
        return true;
    }

    /**
     * Gives every position the same weight, so wandering has no preferred spot.
     */
    public float getWalkTargetValue(BlockPos pPos, LevelReader pLevel) {
        return 0.0F;
    }

    public static void init(RegisterSpawnPlacementsEvent event) {
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Speed is a fixed 0.38; health, follow range and armor come from the configuration.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, GIConfiguration.get(GIConfiguration.PROVOKER_SERVANT_HEALTH))
                .add(Attributes.MOVEMENT_SPEED, 0.38D)
                .add(Attributes.FOLLOW_RANGE, GIConfiguration.get(GIConfiguration.PROVOKER_SERVANT_FOLLOW_RANGE))
                .add(Attributes.ARMOR, GIConfiguration.get(GIConfiguration.PROVOKER_SERVANT_ARMOR));
    }

    /**
     * Reapplies the configured health, armor and follow range to the live attributes; movement
     * speed is left as it is.
     */
    public void setConfigurableAttributes() {
        MobUtil.setBaseAttributes(this.getAttribute(Attributes.MAX_HEALTH), GIConfiguration.get(GIConfiguration.PROVOKER_SERVANT_HEALTH));
        MobUtil.setBaseAttributes(this.getAttribute(Attributes.ARMOR), GIConfiguration.get(GIConfiguration.PROVOKER_SERVANT_ARMOR));
        MobUtil.setBaseAttributes(this.getAttribute(Attributes.FOLLOW_RANGE), GIConfiguration.get(GIConfiguration.PROVOKER_SERVANT_FOLLOW_RANGE));
    }

    @Override
    public InteractionResult mobInteract(Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.getItemInHand(pHand);
        Item item = itemstack.getItem();
        // Captured before any change so the old main-hand item can still be dropped after the new
        // bow replaces it.
        ItemStack previousMainHand = this.getMainHandItem();

        // Only the owner, and only without a wand in the off hand, can hand over a bow or toggle
        // hunting; every other case falls through to super.mobInteract.
        if (this.getTrueOwner() != null) {
            LivingEntity owner = this.getTrueOwner();
            if (pPlayer == owner) {
                if (!(pPlayer.getOffhandItem().getItem() instanceof IWand)) {
                    if (canHaveWeapon() && item instanceof BowItem) {
                        this.playSound(SoundEvents.ARMOR_EQUIP_GENERIC.value(), 1.0F, 1.0F);

                        // Equips a single copy of the held bow, drops the item it held before, and
                        // marks the new bow as a guaranteed drop so it comes back on death.
                        this.setItemSlot(EquipmentSlot.MAINHAND, itemstack.copyWithCount(1));
                        this.dropEquipment(EquipmentSlot.MAINHAND, previousMainHand);
                        setGuaranteedDrop(EquipmentSlot.MAINHAND);

                        // Seven happy-villager particles with small random speeds around the body
                        // show that the bow was equipped.
                        for (int i = 0; i < 7; ++i) {
                            double xSpeed = this.random.nextGaussian() * 0.02D;
                            double ySpeed = this.random.nextGaussian() * 0.02D;
                            double zSpeed = this.random.nextGaussian() * 0.02D;
                            this.level().addParticle(ParticleTypes.HAPPY_VILLAGER, this.getRandomX(1.0D), this.getRandomY() + 0.5D, this.getRandomZ(1.0D), xSpeed, ySpeed, zSpeed);
                        }
                        // Players in creative mode keep their bow.
                        if (!pPlayer.getAbilities().instabuild) {
                            itemstack.shrink(1);
                        }

                        return InteractionResult.SUCCESS;
                    } else if (pPlayer.getMainHandItem().is(Items.LEATHER) && !this.isHunting()) {
                        if (!this.level().isClientSide) {
                            this.setHuntingMode(true);
                            this.playSound(SoundEvents.GOAT_SCREAMING_AMBIENT, 0.8F, 1.2F);
                        }

                        return InteractionResult.SUCCESS;
                    } else if (pPlayer.getMainHandItem().is(Items.IRON_INGOT) && this.isHunting()) {
                        if (!this.level().isClientSide) {
                            this.setHuntingMode(false);
                            this.playSound(SoundEvents.GOAT_AMBIENT, 0.8F, 1.2F);
                        }

                        return InteractionResult.SUCCESS;
                    }
                }
            }
        }

        return super.mobInteract(pPlayer, pHand);
    }

    /**
     * Casting-phase goal whose tick only turns the head toward the current target, within the
     * mob's head rotation limits.
     */
    class LookAtTargetOrWololoTarget extends SpellcasterCastingSpellGoal {
        LookAtTargetOrWololoTarget() {
            super();
        }

        @Override
        public void tick() {
            if (ProvokerServantEntity.this.getTarget() != null) {
                ProvokerServantEntity.this.getLookControl().setLookAt(ProvokerServantEntity.this.getTarget(), ProvokerServantEntity.this.getMaxHeadYRot(), ProvokerServantEntity.this.getMaxHeadXRot());
            }
        }
    }

    /**
     * Spell goal that gives Strength and Speed to the provoker and provokable allies around it;
     * warmup 40, casting 60 and interval 140 ticks feed the base spell goal.
     */
    public class BuffAllyGoal extends SpellcasterUseSpellGoal {

        public BuffAllyGoal() {
        }

        @Override
        public boolean canUse() {
            // With no target the goal never starts, so buffing happens only against an actual
            // target.
            if (ProvokerServantEntity.this.getTarget() == null) {
                return false;
            }
            // Only buff when fighting, not while hunting adult huntable mobs
            return ProvokerServantEntity.this.buffAllyCooldown < 0 && (!ProvokerServantEntity.this.getTarget().getType().is(GoetyInvadedModTags.EntityTypes.PROVOKER_HUNTABLE_MOBS)
                    || ProvokerServantEntity.this.getTarget().isBaby());
        }

        private List<LivingEntity> getTargets() {
            // Searches a box 12 blocks larger than the provoker's bounding box on every side; the
            // provoker itself is included.
            return ProvokerServantEntity.this.level().getEntitiesOfClass(LivingEntity.class, ProvokerServantEntity.this.getBoundingBox().inflate(12.0D), entity -> ProvokerServantEntity.this.isProvokableAlly(entity) || entity == ProvokerServantEntity.this);
        }

        @Override
        public void stop() {
            super.stop();
        }

        private void buff(LivingEntity living) {
            living.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 120, 0));
            living.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 120, 0));
            double x = living.getX();
            double y = living.getY() + 1.0D;
            double z = living.getZ();
            ((ServerLevel) ProvokerServantEntity.this.level()).sendParticles(ParticleTypes.ANGRY_VILLAGER, x, y, z, 10, 0.4D, 0.4D, 0.4D, 0.15D);
        }

        @Override
        protected void performSpellCasting() {
            // The cooldown is reset before the buffs are handed out, so the goal cannot restart
            // for about 300 server steps, however many allies were found.
            ProvokerServantEntity.this.buffAllyCooldown = 300;
            this.getTargets().forEach(this::buff);
        }

        @Override
        protected int getCastWarmupTime() {
            return 40;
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
        @Nullable
        protected SoundEvent getSpellPrepareSound() {
            return SoundEvents.ILLUSIONER_PREPARE_BLINDNESS;
        }

        @Override
        protected InvadedIllagerServantSpell getSpell() {
            return InvadedIllagerServantSpell.PROVOKE;
        }
    }

}
