/*
 * An illager servant spellcaster whose goals compete through the goal selector for a close-range
 * blast, a random teleport, summoning surrendered servants, fang lines and rings, recolouring blue
 * sheep and converting villagers into ravaged mobs. Cooldown counters live on the entity:
 * customServerAiStep or tick counts them down, and the goal that uses each one resets it, so the
 * goals share timing through these fields. A synced shield flag is raised by projectiles, blocks
 * projectile damage while set, and can be dropped by other hits; it is saved with the ravage
 * cooldown. On death, if the conditions and a config flag allow, a flying item carrying a soul
 * item bound to the owner is spawned.
 */
package net.gardeto.goety_invaded.entity;

import com.Polarice3.Goety.common.effects.GoetyEffects;
import com.Polarice3.Goety.common.entities.ModEntityType;
import com.Polarice3.Goety.common.entities.ai.AvoidTargetGoal;
import com.Polarice3.Goety.common.entities.ally.illager.raider.RaiderServant;
import com.Polarice3.Goety.common.entities.projectiles.FlyingItem;
import com.Polarice3.Goety.common.items.ModItems;
import com.Polarice3.Goety.common.research.ResearchList;
import com.Polarice3.Goety.config.ItemConfig;
import com.Polarice3.Goety.config.MobsConfig;
import com.Polarice3.Goety.init.ModTags;
import com.Polarice3.Goety.utils.MathHelper;
import com.Polarice3.Goety.utils.MiscCapHelper;
import com.Polarice3.Goety.utils.MobUtil;
import com.Polarice3.Goety.utils.SEHelper;
import com.Polarice3.Goety.utils.ServerParticleUtil;

import fuzs.illagerinvasion.init.ModEntityTypes;
import fuzs.illagerinvasion.init.ModSoundEvents;
import fuzs.illagerinvasion.util.SpellParticleUtil;
import fuzs.illagerinvasion.util.TeleportUtil;

import java.util.List;

import net.gardeto.goety_invaded.configuration.GIConfiguration;
import net.gardeto.goety_invaded.init.GoetyInvadedModEntities;
import net.gardeto.goety_invaded.init.GoetyInvadedModItemRegistry;
import net.gardeto.goety_invaded.item.PrimalSoul;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PowerableMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

import org.jetbrains.annotations.Nullable;

public class InvokerServantEntity extends InvadedSpellcasterIllagerServant implements PowerableMob {
   /**
    * Synced to clients so the powered look from isPowered matches the server. Written by hurt and
    * loaded from the "Invul" key.
    */
   private static final EntityDataAccessor<Boolean> DATA_IS_SHIELDED = SynchedEntityData.defineId(InvokerServantEntity.class, EntityDataSerializers.BOOLEAN);
   /**
    * Decremented once per server AI step with no lower bound. AreaDamageGoal may start only once
    * this is below zero, and it is set to 300 when the blast fires.
    */
   public int areaDamageCooldown;
   /**
    * Set to 180 in CastTeleportGoal.start and counted down each server AI step; the teleport goal
    * needs it below zero.
    */
   public int teleportCooldown;
   /**
    * Raised when AreaDamageGoal reports it can run and cleared after the blast or on stop; while
    * it is set and a spell is being cast, customServerAiStep emits smoke.
    */
   public boolean isAoeCasting = false;
   /**
    * Reset to 100 after an AOE fang cast; ConjureAoeFangsGoal waits until it drops below zero.
    */
   public int fangaoecooldown;
   @Nullable
   private Sheep wololoTarget;
   @Nullable
   private Mob ravageTarget;
   /**
    * Ticks until another ravaging cast is allowed. Unlike the other cooldowns it stops at zero, it
    * is filled from config seconds after a conversion, and it persists through save data.
    */
   private int ravageCool;

   public InvokerServantEntity(EntityType<? extends InvokerServantEntity> type, Level world) {
      super(type, world);
   }

   public int xpReward() {
      return 80;
   }

   public boolean isPowered() {
      return this.getShieldedState();
   }

   /**
    * Lower numbers take precedence in the goal selector, so the look goal (1) outranks teleport
    * (4), which outranks the group at 5 and the sheep, fang and ravage goals at 6.
    */
   protected void registerGoals() {
      super.registerGoals();
      this.goalSelector.addGoal(1, new InvokerServantEntity.LookAtTargetOrWololoTarget());
      this.goalSelector.addGoal(5, new AvoidTargetGoal(this, LivingEntity.class, 8.0F, 0.6, 1.0));
      this.goalSelector.addGoal(5, new InvokerServantEntity.AreaDamageGoal());
      this.goalSelector.addGoal(4, new InvokerServantEntity.CastTeleportGoal());
      this.goalSelector.addGoal(5, new InvokerServantEntity.SummonVexGoal());
      this.goalSelector.addGoal(5, new InvokerServantEntity.ConjureAoeFangsGoal());
      this.goalSelector.addGoal(6, new InvokerServantEntity.ConjureFangsGoal());
      this.goalSelector.addGoal(6, new InvokerServantEntity.WololoGoal());
      this.goalSelector.addGoal(6, new InvokerServantEntity.EvokerRavagingSpellGoal());
   }

   /**
    * Movement and idle goals: floating at 0 keeps it from sinking, wandering and looking at
    * players or mobs fill in when no spell goal runs.
    */
   public void miscGoal() {
      this.goalSelector.addGoal(0, new FloatGoal(this));
      this.goalSelector.addGoal(8, new RaiderServant.RaiderWanderGoal(this, 0.6));
      this.goalSelector.addGoal(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
      this.goalSelector.addGoal(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
   }

   protected ResourceKey<LootTable> getDefaultLootTable() {
      // Natural invokers use the Illager Invasion invoker loot table; summoned ones fall back to
      // the superclass table.
      if (this.isNatural()) {
         return ModEntityTypes.INVOKER_ENTITY_TYPE.value().getDefaultLootTable();
      } else {
         return super.getDefaultLootTable();
      }
   }

   public void die(DamageSource cause) {
      // The soul drops only on the server, only with a true owner and the config flag on, and only
      // when there is no idol or the servant carries the wounded effect. It runs before super.die
      // so the entity's data is still intact when copied.
      if (!this.level().isClientSide && (this.getIdol() == null || this.hasEffect(GoetyEffects.WOUNDED)) && this.getTrueOwner() != null && GIConfiguration.INVOKER_SERVANT_PRIMAL_SOUL.get()) {
         ItemStack itemStack = new ItemStack(GoetyInvadedModItemRegistry.PRIMAL_SOUL.get());
         // The soul item is stamped with the owner's name and this servant's summon data before it
         // is thrown as a flying item.
         PrimalSoul.setOwnerName(this.getTrueOwner(), itemStack);
         PrimalSoul.setSummon(this, itemStack);
         FlyingItem flyingItem = new FlyingItem(ModEntityType.FLYING_ITEM.get(), this.level(), this.getX(), this.getY(), this.getZ());
         flyingItem.setOwner(this.getTrueOwner());
         flyingItem.setItem(itemStack);
         flyingItem.setParticle(ParticleTypes.INSTANT_EFFECT);
         // The flying item's cooldown comes from the shared revive-seconds config value.
         flyingItem.setSecondsCool(ItemConfig.ReviveSecondsCool.get());
         this.level().addFreshEntity(flyingItem);
      }

      super.die(cause);
   }

   public SoundEvent getCelebrateSound() {
      return SoundEvents.EVOKER_CELEBRATE;
   }

   /**
    * Blindness is added only when the superclass melee hit succeeds: 100 ticks, 5 seconds, at
    * amplifier 0.
    */
   public boolean doHurtTarget(Entity target) {
      if (!super.doHurtTarget(target)) {
         return false;
      } else {
         if (target instanceof LivingEntity) {
            ((LivingEntity)target).addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 100, 0), this);
         }

         return true;
      }
   }

   protected void defineSynchedData(SynchedEntityData.Builder builder) {
      super.defineSynchedData(builder);
      // New entities start unshielded.
      builder.define(DATA_IS_SHIELDED, false);
   }

   public void readAdditionalSaveData(CompoundTag nbt) {
      super.readAdditionalSaveData(nbt);
      // Missing keys read as false and 0, so older saves load with no shield and no ravage
      // cooldown.
      this.setShieldedState(nbt.getBoolean("Invul"));
      this.ravageCool = nbt.getInt("RavageCool");
   }

   public void addAdditionalSaveData(CompoundTag nbt) {
      super.addAdditionalSaveData(nbt);
      nbt.putBoolean("Invul", this.getShieldedState());
      nbt.putInt("RavageCool", this.ravageCool);
   }

   public boolean getShieldedState() {
      return this.entityData.get(DATA_IS_SHIELDED);
   }

   public void setShieldedState(boolean isShielded) {
      this.entityData.set(DATA_IS_SHIELDED, isShielded);
   }

   /**
    * The three spell cooldowns fall by one per server AI step and keep falling below zero while
    * unused; the goals only test for a negative value.
    */
   protected void customServerAiStep() {
      --this.teleportCooldown;
      --this.areaDamageCooldown;
      --this.fangaoecooldown;
      super.customServerAiStep();
      // Smoke marks the windup of the area blast, since isAoeCasting is set only by
      // AreaDamageGoal.
      if (this.isAoeCasting && this.isCastingSpell()) {
         SpellParticleUtil.sendSpellParticles(this, (ServerLevel)this.level(), ParticleTypes.SMOKE, 2, 0.06);
      }

      Vec3 vec3d = this.getDeltaMovement();
      // Slows falling: each airborne step keeps 60 percent of the downward speed, so a vertical
      // speed of -1.0 becomes -0.6, then -0.36 if nothing else changes it.
      if (!this.onGround() && vec3d.y < 0.0) {
         this.setDeltaMovement(vec3d.multiply(1.0, 0.6, 1.0));
      }

      // A single smoke particle at hip height every server AI step gives a constant trail.
      if (this.level() instanceof ServerLevel) {
         ((ServerLevel)this.level()).sendParticles(ParticleTypes.SMOKE, this.getX(), this.getY() + 0.3, this.getZ(), 1, 0.2, 0.2, 0.2, 0.005);
      }

   }

   /**
    * With no kill chance left, the owner is warned instead of the superclass kill attempt running.
    */
   public void tryKill(Player player) {
      if (this.killChance <= 0) {
         this.warnKill(player);
      } else {
         super.tryKill(player);
      }

   }

   /**
    * Empty on purpose so the invoker makes no footstep sounds.
    */
   protected void playStepSound(BlockPos pos, BlockState state) {
   }

   public boolean hurt(DamageSource source, float amount) {
      // Shield changes are made on the server only; the synced flag carries the result to clients.
      if (!this.level().isClientSide) {
         // Projectiles may raise the shield; other damage may break it
         if (source.is(DamageTypeTags.IS_PROJECTILE) && source.getEntity() != this.getTrueOwner()) {
            // One chance in two per qualifying projectile to raise the shield, with a pitch
            // between 0.8 and 1.2.
            if (!this.getShieldedState() && this.random.nextInt(2) == 0) {
               this.playSound(ModSoundEvents.INVOKER_SHIELD_CREATE_SOUND_EVENT.value(), 1.0F, 0.8F + this.level().random.nextFloat() * 0.4F);
               this.setShieldedState(true);
            }
         } else if (this.getShieldedState() && this.random.nextInt(3) == 0) {
            ((ServerLevel)this.level()).sendParticles(ParticleTypes.CRIT, this.getX(), this.getY() + 1.0, this.getZ(), 30, 0.5, 0.7, 0.5, 0.5);
            this.playSound(ModSoundEvents.INVOKER_SHIELD_BREAK_SOUND_EVENT.value(), 1.0F, 0.8F + this.level().random.nextFloat() * 0.4F);
            this.setShieldedState(false);
         }
      }

      // The flag is updated before super.hurt runs, so any invulnerability check made there
      // already sees the new shield state.
      return super.hurt(source, amount);
   }

   public boolean isInvulnerableTo(DamageSource source) {
      // Damage types in the witch-resistant tag are ignored at all times; projectiles are ignored
      // only while the shield is up.
      return super.isInvulnerableTo(source) || source.is(DamageTypeTags.WITCH_RESISTANT_TO) || this.getShieldedState() && source.is(DamageTypeTags.IS_PROJECTILE);
   }

   protected SoundEvent getAmbientSound() {
      return ModSoundEvents.INVOKER_AMBIENT_SOUND_EVENT.value();
   }

   protected SoundEvent getDeathSound() {
      return ModSoundEvents.INVOKER_DEATH_SOUND_EVENT.value();
   }

   protected SoundEvent getHurtSound(DamageSource source) {
      return ModSoundEvents.INVOKER_HURT_SOUND_EVENT.value();
   }

   @Nullable
   Sheep getWololoTarget() {
      return this.wololoTarget;
   }

   void setWololoTarget(@Nullable Sheep sheep) {
      this.wololoTarget = sheep;
   }

   void setRavageTarget(@Nullable Mob mob) {
      this.ravageTarget = mob;
   }

   @Nullable
   Mob getRavageTarget() {
      return this.ravageTarget;
   }

   public boolean validLootToStore(ItemStack itemStack) {
      // The ominous saddle is kept out of stored loot on top of the superclass rules.
      return super.validLootToStore(itemStack) && !itemStack.is((Item)ModItems.OMINOUS_SADDLE.get());
   }

   public void tick() {
      // tick runs on both sides, but only the server-side copy of ravageCool is ever set above
      // zero by the spell.
      super.tick();
      if (this.ravageCool > 0) {
         --this.ravageCool;
      }

   }

   protected SoundEvent getCastingSoundEvent() {
      return ModSoundEvents.INVOKER_COMPLETE_CAST_SOUND_EVENT.value();
   }

   public IllagerServantArmPose getArmPose() {
      // Casting outranks celebrating, which outranks the default crossed arms.
      if (this.isCastingSpell()) {
         return IllagerServantArmPose.SPELLCASTING;
      } else {
         return this.isCelebrating() ? IllagerServantArmPose.CELEBRATING : IllagerServantArmPose.CROSSED;
      }
   }

   /**
    * Registers no spawn placement rules.
    */
   public static void init(RegisterSpawnPlacementsEvent event) {
   }

   public static AttributeSupplier.Builder createAttributes() {
      // Health, follow range and armor come from config at registration; speed 0.36 and knockback
      // resistance 0.3 are fixed.
      return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, GIConfiguration.get(GIConfiguration.INVOKER_SERVANT_HEALTH).doubleValue()).add(Attributes.MOVEMENT_SPEED, 0.36).add(Attributes.KNOCKBACK_RESISTANCE, 0.3).add(Attributes.FOLLOW_RANGE, GIConfiguration.get(GIConfiguration.INVOKER_SERVANT_FOLLOW_RANGE).doubleValue()).add(Attributes.ARMOR, GIConfiguration.get(GIConfiguration.INVOKER_SERVANT_ARMOR).doubleValue());
   }

   /**
    * Reapplies the three config-backed base values to a live entity, so config changes reach
    * existing servants; speed and knockback resistance are left alone.
    */
   public void setConfigurableAttributes() {
      MobUtil.setBaseAttributes(this.getAttribute(Attributes.MAX_HEALTH), GIConfiguration.get(GIConfiguration.INVOKER_SERVANT_HEALTH).doubleValue());
      MobUtil.setBaseAttributes(this.getAttribute(Attributes.ARMOR), GIConfiguration.get(GIConfiguration.INVOKER_SERVANT_ARMOR).doubleValue());
      MobUtil.setBaseAttributes(this.getAttribute(Attributes.FOLLOW_RANGE), GIConfiguration.get(GIConfiguration.INVOKER_SERVANT_FOLLOW_RANGE).doubleValue());
   }

   public int getSummonLimit(LivingEntity owner) {
      // The limit comes from config and ignores which owner is asked about.
      return GIConfiguration.get(GIConfiguration.INVOKER_SERVANT_LIMIT).intValue();
   }

   class LookAtTargetOrWololoTarget extends InvadedSpellcasterIllagerServant.SpellcasterCastingSpellGoal {
      /**
       * Each tick the head turns to the attack target if there is one, otherwise to the sheep
       * chosen by WololoGoal; with neither, nothing changes.
       */
      public void tick() {
         if (InvokerServantEntity.this.getTarget() != null) {
            InvokerServantEntity.this.getLookControl().setLookAt(InvokerServantEntity.this.getTarget(), InvokerServantEntity.this.getMaxHeadYRot(), InvokerServantEntity.this.getMaxHeadXRot());
         } else if (InvokerServantEntity.this.getWololoTarget() != null) {
            InvokerServantEntity.this.getLookControl().setLookAt(InvokerServantEntity.this.getWololoTarget(), InvokerServantEntity.this.getMaxHeadYRot(), InvokerServantEntity.this.getMaxHeadXRot());
         }

      }
   }

   class SummonVexGoal extends InvadedSpellcasterIllagerServant.SpellcasterUseSpellGoal {
      /**
       * Counts surrendered servants up to 16 blocks away, seen or not and visible or not.
       */
      private static final TargetingConditions CLOSE_VEX_PREDICATE = TargetingConditions.forNonCombat().range(16.0).ignoreLineOfSight().ignoreInvisibilityTesting();

      public boolean canUse() {
         if (!super.canUse()) {
            return false;
         } else {
            // The 20-block box is cut down by the 16-block predicate. Any surrendered servant
            // counts, not just this invoker's, and casting is allowed while fewer than three are
            // near.
            List<SurrenderedServantEntity> entities = InvokerServantEntity.this.level().getNearbyEntities(SurrenderedServantEntity.class, CLOSE_VEX_PREDICATE, InvokerServantEntity.this, InvokerServantEntity.this.getBoundingBox().inflate(20.0));
            return entities.size() < 3;
         }
      }

      protected int getCastingTime() {
         // 100 ticks of casting and 340 ticks before the next summon.
         return 100;
      }

      protected int getCastingInterval() {
         return 340;
      }

      protected void performSpellCasting() {
         ServerLevel serverWorld = (ServerLevel)InvokerServantEntity.this.level();

         // Four summons per cast, each at a random offset of -2 to 2 blocks on x and z and one
         // block up; the random positions can repeat.
         for(int i = 0; i < 4; ++i) {
            BlockPos blockPos = InvokerServantEntity.this.blockPosition().offset(-2 + InvokerServantEntity.this.random.nextInt(5), 1, -2 + InvokerServantEntity.this.random.nextInt(5));
            SurrenderedServantEntity surrendered = GoetyInvadedModEntities.SURRENDERED_SERVANT.get().create(InvokerServantEntity.this.level());
            surrendered.moveTo(blockPos, 0.0F, 0.0F);
            // finalizeSpawn runs first; owner, bound origin and lifespan are set afterwards, then
            // the entity is added.
            surrendered.finalizeSpawn(serverWorld, InvokerServantEntity.this.level().getCurrentDifficultyAt(blockPos), MobSpawnType.MOB_SUMMONED, null);
            surrendered.setTrueOwner(MobUtil.getSummonOwner(InvokerServantEntity.this));
            surrendered.setBoundOrigin(blockPos);
            // Lifespan is 20 × (30 + 0..89) ticks, 600 to 2380 ticks; a roll of 10 gives 20 × 40 =
            // 800 ticks, 40 seconds.
            surrendered.setLimitedLife(20 * (30 + InvokerServantEntity.this.random.nextInt(90)));
            serverWorld.addFreshEntityWithPassengers(surrendered);
         }

      }

      protected SoundEvent getSpellPrepareSound() {
         return ModSoundEvents.INVOKER_SUMMON_CAST_SOUND_EVENT.value();
      }

      protected InvadedIllagerServantSpell getSpell() {
         return InvadedIllagerServantSpell.SUMMON_VEX;
      }
   }

   class ConjureFangsGoal extends InvadedSpellcasterIllagerServant.SpellcasterUseSpellGoal {
      protected int getCastingTime() {
         return 40;
      }

      protected int getCastingInterval() {
         return 100;
      }

      protected void performSpellCasting() {
         LivingEntity livingEntity = InvokerServantEntity.this.getTarget();
         // The fang search band runs from the lower of the two feet heights to one above the
         // higher: invoker at 64 and target at 66 give 64 and 67.
         double minY = Math.min(livingEntity.getY(), InvokerServantEntity.this.getY());
         double maxY = Math.max(livingEntity.getY(), InvokerServantEntity.this.getY()) + 1.0;
         // Yaw is the angle in radians from the invoker toward the target, used for both placement
         // and fang facing.
         float yaw = (float)Mth.atan2(livingEntity.getZ() - InvokerServantEntity.this.getZ(), livingEntity.getX() - InvokerServantEntity.this.getX());
         int i;
         // A target within 3 blocks (9 squared) gets rings around the invoker; otherwise three
         // long lines are cast toward it.
         if (InvokerServantEntity.this.distanceToSqr(livingEntity) < 9.0) {
            // Inner ring: five fangs at radius 1.5, 0.4π radians (72°) apart, with no warmup.
            for(i = 0; i < 5; ++i) {
               float fangYaw = yaw + i * Mth.PI * 0.4F;
               this.conjureFangs(InvokerServantEntity.this.getX() + Mth.cos(fangYaw) * 1.5, InvokerServantEntity.this.getZ() + Mth.sin(fangYaw) * 1.5, minY, maxY, fangYaw, 0);
            }

            // Two rings of eight fangs at radii 2.5 and 3.5, 45° apart and rotated by a fixed
            // offset from yaw, both with warmup 3 so they follow the inner ring.
            for(i = 0; i < 8; ++i) {
               float fangYaw = yaw + i * Mth.PI * 2.0F / 8.0F + 1.2566371F;
               this.conjureFangs(InvokerServantEntity.this.getX() + Mth.cos(fangYaw) * 2.5, InvokerServantEntity.this.getZ() + Mth.sin(fangYaw) * 2.5, minY, maxY, fangYaw, 3);
            }

            for(i = 0; i < 8; ++i) {
               float fangYaw = yaw + i * Mth.PI * 2.0F / 8.0F + 1.2566371F;
               this.conjureFangs(InvokerServantEntity.this.getX() + Mth.cos(fangYaw) * 3.5, InvokerServantEntity.this.getZ() + Mth.sin(fangYaw) * 3.5, minY, maxY, fangYaw, 3);
            }
         } else {
            // Centre line of 16 fangs spaced 1.25 blocks apart, out to 20 blocks; warmup equals
            // the index, so the fang at 1.25 blocks fires at once and the one at 20 blocks fires
            // 15 ticks later.
            for(i = 0; i < 16; ++i) {
               double distance = 1.25 * (i + 1);
               this.conjureFangs(InvokerServantEntity.this.getX() + Mth.cos(yaw) * distance, InvokerServantEntity.this.getZ() + Mth.sin(yaw) * distance, minY, maxY, yaw, i);
            }

            // The two side lines are angled by small offsets to either side of yaw, so the three
            // lines fan out, though every fang still faces yaw.
            for(i = 0; i < 16; ++i) {
               double distance = 1.25 * (i + 1);
               this.conjureFangs(InvokerServantEntity.this.getX() + Mth.cos(yaw + 0.4F) * distance, InvokerServantEntity.this.getZ() + Mth.sin(yaw + 0.3F) * distance, minY, maxY, yaw, i);
            }

            for(i = 0; i < 16; ++i) {
               double distance = 1.25 * (i + 1);
               this.conjureFangs(InvokerServantEntity.this.getX() + Mth.cos(yaw - 0.4F) * distance, InvokerServantEntity.this.getZ() + Mth.sin(yaw - 0.3F) * distance, minY, maxY, yaw, i);
            }
         }

      }

      /**
       * Callers pass the lower height as minY and the upper height (plus one) as maxY. The search
       * therefore starts at the upper height and walks down to one block below the lower height. A
       * fang is placed on the first block whose top face is sturdy.
       */
      private void conjureFangs(double x, double z, double minY, double maxY, float yaw, int warmup) {
         // The scan starts in the cell at the top of the band and moves down one cell per pass.
         BlockPos blockPos = BlockPos.containing(x, maxY, z);
         boolean foundFloor = false;
         double shapeTop = 0.0;

         do {
            BlockPos belowPos;
            // A cell is accepted when the block beneath it has a sturdy top face; the fang then
            // stands in that cell.
            if (InvokerServantEntity.this.level().getBlockState(belowPos = blockPos.below()).isFaceSturdy(InvokerServantEntity.this.level(), belowPos, Direction.UP)) {
               // If the chosen cell holds a non-air block with collision, such as a slab, the fang
               // is lifted by its shape's top height.
               if (!InvokerServantEntity.this.level().isEmptyBlock(blockPos)) {
                  VoxelShape collisionShape;
                  if (!(collisionShape = InvokerServantEntity.this.level().getBlockState(blockPos).getCollisionShape(InvokerServantEntity.this.level(), blockPos)).isEmpty()) {
                     shapeTop = collisionShape.max(Direction.Axis.Y);
                  }
               }

               foundFloor = true;
               break;
            }
         } while ((blockPos = blockPos.below()).getY() >= Mth.floor(minY) - 1);

         if (foundFloor) {
            // The fang sits 0.2 above the cell floor plus any shape height, so on a sturdy block
            // at 64 with air at 65 it appears at 65.2.
            InvokerServantEntity.this.level().addFreshEntity(new InvokerFangs(InvokerServantEntity.this.level(), x, blockPos.getY() + 0.2 + shapeTop, z, yaw, warmup, InvokerServantEntity.this));
         }

      }

      protected SoundEvent getSpellPrepareSound() {
         return ModSoundEvents.INVOKER_FANGS_CAST_SOUND_EVENT.value();
      }

      protected InvadedIllagerServantSpell getSpell() {
         return InvadedIllagerServantSpell.FANGS;
      }
   }

   public class WololoGoal extends InvadedSpellcasterIllagerServant.SpellcasterUseSpellGoal {
      /**
       * Only blue sheep within 16 blocks qualify; the cast is sound because the query asks for
       * Sheep.
       */
      private final TargetingConditions convertibleSheepPredicate = TargetingConditions.forNonCombat().range(16.0).selector((livingEntity) -> {
         return ((Sheep)livingEntity).getColor() == DyeColor.BLUE;
      });

      public boolean canUse() {
         // Recolouring happens only when idle: no attack target, no spell in progress, the goal
         // cooldown tick reached and the mobGriefing game rule on.
         if (InvokerServantEntity.this.getTarget() != null) {
            return false;
         } else if (InvokerServantEntity.this.isCastingSpell()) {
            return false;
         } else if (InvokerServantEntity.this.tickCount < this.nextAttackTickCount) {
            return false;
         } else if (!InvokerServantEntity.this.level().getGameRules().getBoolean(GameRules.RULE_MOBGRIEFING)) {
            return false;
         } else {
            // The box reaches 16 blocks horizontally and 4 vertically; one match is then picked at
            // random as the wololo target.
            List<Sheep> list = InvokerServantEntity.this.level().getNearbyEntities(Sheep.class, this.convertibleSheepPredicate, InvokerServantEntity.this, InvokerServantEntity.this.getBoundingBox().inflate(16.0, 4.0, 16.0));
            if (list.isEmpty()) {
               return false;
            } else {
               InvokerServantEntity.this.setWololoTarget(list.get(InvokerServantEntity.this.random.nextInt(list.size())));
               return true;
            }
         }
      }

      public boolean canContinueToUse() {
         // The goal stays active while the sheep is still set and the warmup has not run out.
         return InvokerServantEntity.this.getWololoTarget() != null && this.attackWarmupDelay > 0;
      }

      public void stop() {
         super.stop();
         // Clearing the sheep here stops the look goal from tracking it after the spell ends.
         InvokerServantEntity.this.setWololoTarget(null);
      }

      protected void performSpellCasting() {
         Sheep sheepEntity = InvokerServantEntity.this.getWololoTarget();
         // The sheep may have died during the 40-tick warmup, so it is checked again before being
         // turned red.
         if (sheepEntity != null && sheepEntity.isAlive()) {
            sheepEntity.setColor(DyeColor.RED);
         }

      }

      /**
       * Warmup 40 ticks, casting 140 ticks, and 600 ticks before the next attempt.
       */
      protected int getCastWarmupTime() {
         return 40;
      }

      protected int getCastingTime() {
         return 140;
      }

      protected int getCastingInterval() {
         return 600;
      }

      protected SoundEvent getSpellPrepareSound() {
         return SoundEvents.EVOKER_PREPARE_WOLOLO;
      }

      protected InvadedIllagerServantSpell getSpell() {
         return InvadedIllagerServantSpell.WOLOLO;
      }
   }

   public class AreaDamageGoal extends InvadedSpellcasterIllagerServant.SpellcasterUseSpellGoal {
      public boolean canUse() {
         // Unlike the other spell goals it does not check for a spell already in progress; it
         // needs only an attack target and a negative cooldown.
         if (InvokerServantEntity.this.getTarget() == null) {
            return false;
         } else if (InvokerServantEntity.this.areaDamageCooldown < 0) {
            // Setting the flag here turns on the windup smoke in customServerAiStep even before
            // the cast begins.
            InvokerServantEntity.this.isAoeCasting = true;
            return true;
         } else {
            return false;
         }
      }

      private void knockBack(Entity entity) {
         // The push is the horizontal offset divided by the squared distance, times 6, so it
         // weakens with distance: at 2 blocks east it is 3 on x, at 6 blocks it is 1, plus 0.65
         // upward.
         double dx = entity.getX() - InvokerServantEntity.this.getX();
         double dz = entity.getZ() - InvokerServantEntity.this.getZ();
         // The 0.001 floor keeps an entity standing exactly at the invoker's position from
         // dividing by zero.
         double distanceSq = Math.max(dx * dx + dz * dz, 0.001);
         entity.push(dx / distanceSq * 6.0, 0.65, dz / distanceSq * 6.0);
      }

      protected void knockback(LivingEntity ent) {
         this.knockBack(ent);
         // Marking the entity makes the new velocity reach clients.
         ent.hurtMarked = true;
      }

      public void stop() {
         InvokerServantEntity.this.isAoeCasting = false;
         super.stop();
      }

      /**
       * Each victim is pushed first, then takes 11 magic damage, then gets smoke two blocks above
       * its feet.
       */
      private void damage(LivingEntity entity) {
         this.knockback(entity);
         entity.hurt(InvokerServantEntity.this.damageSources().magic(), 11.0F);
         double x = entity.getX();
         double y = entity.getY() + 1.0;
         double z = entity.getZ();
         ((ServerLevel)InvokerServantEntity.this.level()).sendParticles(ParticleTypes.SMOKE, x, y + 1.0, z, 10, 0.2, 0.2, 0.2, 0.015);
      }

      private List<LivingEntity> getTargets() {
         // Hits living entities within 6 blocks of the bounding box, skipping allies and creative
         // or spectator players.
         return InvokerServantEntity.this.level().getEntitiesOfClass(LivingEntity.class, InvokerServantEntity.this.getBoundingBox().inflate(6.0), (entity) -> !InvokerServantEntity.this.isAlliedTo(entity) && EntitySelector.NO_CREATIVE_OR_SPECTATOR.test(entity));
      }

      protected void performSpellCasting() {
         // The cooldown is reset before any damage, so the 300-step wait holds even if a damage
         // call throws.
         InvokerServantEntity.this.areaDamageCooldown = 300;
         this.getTargets().forEach(this::damage);
         // Ends the windup smoke once the blast has happened.
         InvokerServantEntity.this.isAoeCasting = false;
         double posx = InvokerServantEntity.this.getX();
         double posy = InvokerServantEntity.this.getY();
         double posz = InvokerServantEntity.this.getZ();
         ((ServerLevel)InvokerServantEntity.this.level()).sendParticles(ParticleTypes.LARGE_SMOKE, posx, posy + 1.0, posz, 350, 1.0, 0.8, 1.0, 0.3);
      }

      /**
       * Warmup and casting are both 50 ticks, with 400 ticks between casts.
       */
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
         return ModSoundEvents.INVOKER_BIG_CAST_SOUND_EVENT.value();
      }

      protected InvadedIllagerServantSpell getSpell() {
         // Reports the BLINDNESS spell id to the superclass for this blast.
         return InvadedIllagerServantSpell.BLINDNESS;
      }
   }

   public class CastTeleportGoal extends InvadedSpellcasterIllagerServant.SpellcasterUseSpellGoal {
      public CastTeleportGoal() {
         super();
      }

      /**
       * Teleporting needs an attack target, no spell in progress, an expired cooldown and at least
       * one non-allied living entity within 6 blocks.
       */
      public boolean canUse() {
         if (InvokerServantEntity.this.getTarget() == null) {
            return false;
         } else if (InvokerServantEntity.this.isCastingSpell()) {
            return false;
         } else {
            return InvokerServantEntity.this.teleportCooldown < 0 && !this.getTargets().isEmpty();
         }
      }

      private List<LivingEntity> getTargets() {
         return InvokerServantEntity.this.level().getEntitiesOfClass(LivingEntity.class, InvokerServantEntity.this.getBoundingBox().inflate(6.0), (entity) -> !InvokerServantEntity.this.isAlliedTo(entity));
      }

      public boolean canContinueToUse() {
         // The cast keeps going while any non-allied entity is still nearby and stops once they
         // are all gone.
         return !this.getTargets().isEmpty();
      }

      public void stop() {
         super.stop();
      }

      public void start() {
         super.start();
         // The cooldown is set at start instead of at the cast, so an interrupted teleport still
         // uses up the 180-step wait.
         InvokerServantEntity.this.teleportCooldown = 180;
      }

      protected void performSpellCasting() {
         double x = InvokerServantEntity.this.getX();
         double y = InvokerServantEntity.this.getY() + 1.0;
         double z = InvokerServantEntity.this.getZ();
         // Smoke is emitted where the invoker stood before it moves.
         if (InvokerServantEntity.this.level() instanceof ServerLevel) {
            ((ServerLevel)InvokerServantEntity.this.level()).sendParticles(ParticleTypes.SMOKE, x, y, z, 30, 0.3, 0.5, 0.3, 0.015);
         }

         TeleportUtil.tryRandomTeleport(InvokerServantEntity.this);
      }

      /**
       * Warmup and casting are both 30 ticks, with 400 ticks between casts.
       */
      protected int getCastWarmupTime() {
         return 30;
      }

      protected int getCastingTime() {
         return 30;
      }

      protected int getCastingInterval() {
         return 400;
      }

      protected SoundEvent getSpellPrepareSound() {
         return ModSoundEvents.INVOKER_TELEPORT_CAST_SOUND_EVENT.value();
      }

      protected InvadedIllagerServantSpell getSpell() {
         return InvadedIllagerServantSpell.BLINDNESS;
      }
   }

   public class ConjureAoeFangsGoal extends InvadedSpellcasterIllagerServant.SpellcasterUseSpellGoal {
      public ConjureAoeFangsGoal() {
         super();
      }

      /**
       * Checks are made in order: attack target, any non-allied entity within 18 blocks, no spell
       * in progress, then the cooldown.
       */
      public boolean canUse() {
         if (InvokerServantEntity.this.getTarget() == null) {
            return false;
         } else if (this.getTargets().isEmpty()) {
            return false;
         } else if (InvokerServantEntity.this.isCastingSpell()) {
            return false;
         } else {
            return InvokerServantEntity.this.fangaoecooldown < 0;
         }
      }

      private List<LivingEntity> getTargets() {
         return InvokerServantEntity.this.level().getEntitiesOfClass(LivingEntity.class, InvokerServantEntity.this.getBoundingBox().inflate(18.0), (entity) -> !InvokerServantEntity.this.isAlliedTo(entity));
      }

      /**
       * Same downward floor search as ConjureFangsGoal.conjureFangs, but each fang's warmup is
       * raised by 4 ticks.
       */
      private void conjureFangs(double x, double z, double minY, double maxY, float yaw, int warmup) {
         BlockPos blockPos = BlockPos.containing(x, maxY, z);
         boolean foundFloor = false;
         double shapeTop = 0.0;

         do {
            BlockPos belowPos;
            if (InvokerServantEntity.this.level().getBlockState(belowPos = blockPos.below()).isFaceSturdy(InvokerServantEntity.this.level(), belowPos, Direction.UP)) {
               if (!InvokerServantEntity.this.level().isEmptyBlock(blockPos)) {
                  VoxelShape collisionShape;
                  if (!(collisionShape = InvokerServantEntity.this.level().getBlockState(blockPos).getCollisionShape(InvokerServantEntity.this.level(), blockPos)).isEmpty()) {
                     shapeTop = collisionShape.max(Direction.Axis.Y);
                  }
               }

               foundFloor = true;
               break;
            }
         } while ((blockPos = blockPos.below()).getY() >= Mth.floor(minY) - 1);

         if (foundFloor) {
            InvokerServantEntity.this.level().addFreshEntity(new InvokerFangs(InvokerServantEntity.this.level(), x, blockPos.getY() + 0.2 + shapeTop, z, yaw, warmup + 4, InvokerServantEntity.this));
         }

      }

      public void stop() {
         super.stop();
      }

      protected void performSpellCasting() {
         // Every non-allied living entity in the 18-block box gets a ring, not only the attack
         // target.
         for (LivingEntity livingEntity : this.getTargets()) {
            double minY = Math.min(livingEntity.getY(), InvokerServantEntity.this.getY());
            double maxY = Math.max(livingEntity.getY(), InvokerServantEntity.this.getY()) + 1.0;
            float yaw = (float)Mth.atan2(livingEntity.getZ() - InvokerServantEntity.this.getZ(), livingEntity.getX() - InvokerServantEntity.this.getX());

            // Five fangs at radius 1.5 around each victim, 72° apart, starting from the direction
            // from the invoker to that victim, with warmup 4 from the offset added in
            // conjureFangs.
            for(int i = 0; i < 5; ++i) {
               float fangYaw = yaw + i * Mth.PI * 0.4F;
               this.conjureFangs(livingEntity.getX() + Mth.cos(fangYaw) * 1.5, livingEntity.getZ() + Mth.sin(fangYaw) * 1.5, minY, maxY, fangYaw, 0);
            }
         }

         // Set after every ring is placed; the goal cannot start again until it counts down past
         // zero.
         InvokerServantEntity.this.fangaoecooldown = 100;
      }

      /**
       * 40 ticks of casting and 100 ticks before the next cast.
       */
      protected int getCastingTime() {
         return 40;
      }

      protected int getCastingInterval() {
         return 100;
      }

      protected SoundEvent getSpellPrepareSound() {
         return ModSoundEvents.INVOKER_FANGS_CAST_SOUND_EVENT.value();
      }

      protected InvadedIllagerServantSpell getSpell() {
         return InvadedIllagerServantSpell.FANGS;
      }
   }

   public class EvokerRavagingSpellGoal extends InvadedSpellcasterIllagerServant.SpellcasterUseSpellGoal {
      /**
       * Any mob whose type is in the Goety villagers tag within 16 blocks is a candidate.
       */
      private final TargetingConditions ravageTargeting = TargetingConditions.forNonCombat().range(16.0).selector((entity) -> {
         return entity.getType().is(ModTags.EntityTypes.VILLAGERS);
      });

      /**
       * Only servants owned by a player who has the ravaging research can cast, and only while
       * idle with the goal tick and ravageCool both expired.
       */
      public boolean canUse() {
         if (InvokerServantEntity.this.getTarget() != null) {
            return false;
         } else if (InvokerServantEntity.this.isCastingSpell()) {
            return false;
         } else if (InvokerServantEntity.this.tickCount < this.nextAttackTickCount) {
            return false;
         } else if (InvokerServantEntity.this.ravageCool > 0) {
            return false;
         } else if (InvokerServantEntity.this.getTrueOwner() instanceof Player) {
            Player player = (Player)InvokerServantEntity.this.getTrueOwner();
            if (!SEHelper.hasResearch(player, ResearchList.RAVAGING)) {
               return false;
            } else if (InvokerServantEntity.this.isGrudgedTowardsType(EntityType.VILLAGER)) {
               List<Mob> list = InvokerServantEntity.this.level().getNearbyEntities(Mob.class, this.ravageTargeting, InvokerServantEntity.this, InvokerServantEntity.this.getBoundingBox().inflate(16.0, 4.0, 16.0));
               if (list.isEmpty()) {
                  return false;
               } else {
                  InvokerServantEntity.this.setRavageTarget(list.get(InvokerServantEntity.this.random.nextInt(list.size())));
                  return true;
               }
            } else if (InvokerServantEntity.this.getCommandPosEntity() instanceof Villager) {
               Villager villager = (Villager)InvokerServantEntity.this.getCommandPosEntity();
               if (villager.distanceTo(InvokerServantEntity.this) <= 16.0) {
                  InvokerServantEntity.this.setRavageTarget(villager);
                  return true;
               } else {
                  return false;
               }
            } else {
               return false;
            }
         } else {
            return false;
         }
      }

      public boolean canContinueToUse() {
         // The cast is dropped if the victim dies or is cleared, an attack target appears, or the
         // warmup ends.
         return InvokerServantEntity.this.getRavageTarget() != null && InvokerServantEntity.this.getRavageTarget().isAlive() && InvokerServantEntity.this.getTarget() == null && this.attackWarmupDelay > 0;
      }

      public void tick() {
         super.tick();
         Mob victim = InvokerServantEntity.this.getRavageTarget();
         if (victim != null && victim.isAlive()) {
            // Every tick the invoker faces the victim, and the victim is held in place: shaking,
            // navigation stopped and strafing cleared.
            MobUtil.instaLook(InvokerServantEntity.this, victim);
            MiscCapHelper.setShakeTime(victim, 20);
            victim.setLastHurtByMob(InvokerServantEntity.this);
            victim.getNavigation().stop();
            victim.getMoveControl().strafe(0.0F, 0.0F);
            // Enchant particles appear once a second, keyed to the victim's own tick count.
            if (victim.tickCount % 20 == 0 && victim.level() instanceof ServerLevel) {
               ServerParticleUtil.addParticlesAroundSelf((ServerLevel)victim.level(), ParticleTypes.ENCHANT, victim);
            }

            // The offset is a fixed 2 blocks along +x in world space, not relative to either mob's
            // facing.
            Vec3 offset = new Vec3(2.0, 0.0, 0.0);
            Vec3 at = this.groundOf(victim.position().add(offset));
            // The invoker walks to the ground level at that point at speed 0.75, keeping close
            // while the spell runs.
            InvokerServantEntity.this.getNavigation().moveTo(at.x, at.y, at.z, 0.75);
         }

      }

      public void stop() {
         super.stop();
         // The warmup, casting tick count and active spell are reset here so an interrupted ravage
         // leaves no spell state behind.
         this.attackWarmupDelay = 0;
         InvokerServantEntity.this.spellCastingTickCount = 0;
         InvokerServantEntity.this.setIsCastingSpell(InvadedIllagerServantSpell.NONE);
         InvokerServantEntity.this.setRavageTarget(null);
      }

      /**
       * Returns the input x and z with a y that has air in the cell and a non-air block below it,
       * within build limits.
       */
      private Vec3 groundOf(Vec3 in) {
         BlockPos origin = BlockPos.containing(in);
         BlockPos.MutableBlockPos blockPos = origin.mutable();

         // First climbs out of any solid column: starting inside stone at 64 with stone at 65 and
         // air at 66, it stops at 66.
         while(!InvokerServantEntity.this.level().isEmptyBlock(blockPos) && blockPos.getY() < InvokerServantEntity.this.level().getMaxBuildHeight()) {
            blockPos.move(0, 1, 0);
         }

         // Then drops through air, so a point at 64 above ground at 62 settles at 63; isEmptyBlock
         // is false for water, so water counts as ground.
         while(InvokerServantEntity.this.level().isEmptyBlock(blockPos.below()) && blockPos.getY() > InvokerServantEntity.this.level().getMinBuildHeight()) {
            blockPos.move(0, -1, 0);
         }

         return new Vec3(in.x, blockPos.getY(), in.z);
      }

      protected void performSpellCasting() {
         Mob victim = InvokerServantEntity.this.getRavageTarget();
         // The victim is checked again because it can die during the 30-second warmup; the
         // cooldown is set only when a conversion is attempted.
         if (victim != null && victim.isAlive()) {
            Player player = null;
            if (InvokerServantEntity.this.getTrueOwner() instanceof Player) {
               player = (Player)InvokerServantEntity.this.getTrueOwner();
            }

            // The victim is converted into a ravaged mob with the owning player, or null if the
            // owner is not a player, passed through to MobUtil.convertTo.
            Entity entity = MobUtil.convertTo(victim, ModEntityType.RAVAGED.get(), true, player);
            if (entity instanceof Mob) {
               Mob mob = (Mob)entity;
               // Copying the head and body yaw keeps the new mob facing the same way as the
               // villager it replaced.
               mob.setYHeadRot(victim.getYHeadRot());
               mob.setYRot(victim.getYRot());
               mob.spawnAnim();
            }

            InvokerServantEntity.this.ravageCool = MathHelper.secondsToTicks((Integer)MobsConfig.EvokerServantRavagedCooldown.get());
         }
      }

      /**
       * Ticking every game tick keeps the victim held and the invoker following without gaps.
       */
      public boolean requiresUpdateEveryTick() {
         return true;
      }

      /**
       * Casting lasts one second longer than the 30-second warmup, and attempts are spaced 140
       * ticks apart.
       */
      protected int getCastWarmupTime() {
         return MathHelper.secondsToTicks(30);
      }

      protected int getCastingTime() {
         return MathHelper.secondsToTicks(31);
      }

      protected int getCastingInterval() {
         return 140;
      }

      protected SoundEvent getSpellPrepareSound() {
         return SoundEvents.EVOKER_PREPARE_WOLOLO;
      }

      protected InvadedIllagerServantSpell getSpell() {
         return InvadedIllagerServantSpell.RAVAGING;
      }
   }
}
