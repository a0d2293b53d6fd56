/*
 * Defines an allied spellcasting illager servant with two spells: one enchants the held gear of a
 * nearby allied servant, the other pushes nearby non-allies outward and deals magic damage. Goals
 * added in registerGoals and miscGoal drive its behaviour. Each spell has a cooldown counter that
 * every server AI tick lowers, that gates its goal's canUse, and that its performSpellCasting
 * resets. The enchant goal keeps its chosen ally in the enchantTarget field, which canUse fills,
 * casting reads and stop clears. Health, armour and follow range come from configuration both when
 * the attribute set is built and again through setConfigurableAttributes.
 */
package net.gardeto.goety_invaded.entity;

import com.Polarice3.Goety.common.entities.ai.AvoidTargetGoal;
import com.Polarice3.Goety.common.entities.ally.Summoned;
import com.Polarice3.Goety.common.entities.ally.illager.AbstractIllagerServant;
import com.Polarice3.Goety.common.entities.ally.illager.raider.RaiderServant;
import com.Polarice3.Goety.utils.MobUtil;

import fuzs.illagerinvasion.init.ModEntityTypes;
import fuzs.illagerinvasion.init.ModSoundEvents;
import fuzs.illagerinvasion.util.EnchantToolUtil;

import java.util.List;

import net.gardeto.goety_invaded.configuration.GIConfiguration;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

import org.jetbrains.annotations.Nullable;

public class ArchivistServantEntity extends InvadedSpellcasterIllagerServant {

  /**
   * The levitate goal may start only once this is negative. It starts at 0, so one tick brings it
   * to -1. Casting sets it to 220.
   */
  private int levitateTargetsCooldown;
  /**
   * Gates the enchant goal the same way as the levitate counter: it must be negative, and casting
   * sets it to 300.
   */
  private int enchantAlliesCooldown;
  /**
   * Ally picked by EnchantAllyGoal.canUse, used when the spell lands and reset to null in stop.
   */
  private AbstractIllagerServant enchantTarget;

  public ArchivistServantEntity(EntityType<? extends ArchivistServantEntity> type, Level world) {
    super(type, world);
  }

  public int xpReward() {
    return 10;
  }

  @Override
  protected void registerGoals() {
    super.registerGoals();
    // The look goal is at priority 1, so the servant keeps facing its target. The enchant goal (3)
    // is listed ahead of the levitate goal (4).
    this.goalSelector.addGoal(1, new LookAtTargetOrWololoTarget());
    this.goalSelector.addGoal(4, new ArchivistServantEntity.LevitateTargetsGoal());
    this.goalSelector.addGoal(3, new ArchivistServantEntity.EnchantAllyGoal());
    this.goalSelector.addGoal(5, new AvoidTargetGoal(this, LivingEntity.class, 8.0F, 0.6, 1.0D));
  }

  /**
   * Floating, wandering and idle looking use larger priority numbers than the spell goals.
   */
  public void miscGoal() {
    this.goalSelector.addGoal(0, new FloatGoal(this));
    this.goalSelector.addGoal(8, new RaiderServant.RaiderWanderGoal(this, 0.6D));
    this.goalSelector.addGoal(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
    this.goalSelector.addGoal(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
  }

  protected ResourceKey<LootTable> getDefaultLootTable() {
    // Servants flagged natural drop the Illager Invasion archivist's loot; all others use the
    // inherited table.
    if (this.isNatural()) {
      return ModEntityTypes.ARCHIVIST_ENTITY_TYPE.value().getDefaultLootTable();
    } else {
      return super.getDefaultLootTable();
    }
  }

  public SoundEvent getCelebrateSound() {
    return ModSoundEvents.ARCHIVIST_AMBIENT_SOUND_EVENT.value();
  }

  @Override
  protected void customServerAiStep() {
    // Both counters fall on every tick, even while a spell is running, so they keep dropping below
    // zero when the servant is idle.
    this.levitateTargetsCooldown--;
    this.enchantAlliesCooldown--;
    super.customServerAiStep();
  }

  protected SoundEvent getAmbientSound() {
    return ModSoundEvents.ARCHIVIST_AMBIENT_SOUND_EVENT.value();
  }

  protected SoundEvent getDeathSound() {
    return ModSoundEvents.ARCHIVIST_DEATH_SOUND_EVENT.value();
  }

  protected SoundEvent getHurtSound(DamageSource damageSource) {
    return ModSoundEvents.ARCHIVIST_HURT_SOUND_EVENT.value();
  }

  @Override
  protected SoundEvent getCastingSoundEvent() {
    return ModSoundEvents.SORCERER_COMPLETE_CAST_SOUND_EVENT.value();
  }

  @Nullable
  AbstractIllagerServant getEnchantTarget() {
    return this.enchantTarget;
  }

  void setEnchantTarget(@Nullable AbstractIllagerServant entity) {
    this.enchantTarget = entity;
  }

  @Override
  public IllagerServantArmPose getArmPose() {
    // Crossed arms whenever no spell is being cast.
    if (this.isCastingSpell()) {
      return IllagerServantArmPose.SPELLCASTING;
    } else {
      return IllagerServantArmPose.CROSSED;
    }
  }

  public static void init(RegisterSpawnPlacementsEvent event) {
  }

  public static AttributeSupplier.Builder createAttributes() {
    // Movement speed is fixed at 0.36; the other three values are read from configuration when
    // this builder is created.
    return Monster.createMonsterAttributes()
        .add(Attributes.MAX_HEALTH, GIConfiguration.get(GIConfiguration.ARCHIVIST_SERVANT_HEALTH).doubleValue())
        .add(Attributes.MOVEMENT_SPEED, 0.36)
        .add(Attributes.FOLLOW_RANGE, GIConfiguration.get(GIConfiguration.ARCHIVIST_SERVANT_FOLLOW_RANGE).doubleValue())
        .add(Attributes.ARMOR, GIConfiguration.get(GIConfiguration.ARCHIVIST_SERVANT_ARMOR).doubleValue());
  }

  // Config.
  public void setConfigurableAttributes() {
    // Writes the current configuration values into this instance's base attributes, so an existing
    // servant picks them up.
    MobUtil.setBaseAttributes(this.getAttribute(Attributes.MAX_HEALTH), GIConfiguration.get(GIConfiguration.ARCHIVIST_SERVANT_HEALTH).doubleValue());
    MobUtil.setBaseAttributes(this.getAttribute(Attributes.ARMOR), GIConfiguration.get(GIConfiguration.ARCHIVIST_SERVANT_ARMOR).doubleValue());
    MobUtil.setBaseAttributes(this.getAttribute(Attributes.FOLLOW_RANGE), GIConfiguration.get(GIConfiguration.ARCHIVIST_SERVANT_FOLLOW_RANGE).doubleValue());

  }

  class LookAtTargetOrWololoTarget extends ArchivistServantEntity.SpellcasterCastingSpellGoal {
    LookAtTargetOrWololoTarget() {
      super();
    }

    /**
     * With no target the look control is left untouched for this tick.
     */
    public void tick() {
      if (ArchivistServantEntity.this.getTarget() != null) {
        ArchivistServantEntity.this.getLookControl().setLookAt(ArchivistServantEntity.this.getTarget(),
            ArchivistServantEntity.this.getMaxHeadYRot(), ArchivistServantEntity.this.getMaxHeadXRot());
      }
    }
  }

  public class EnchantAllyGoal extends ArchivistServantEntity.SpellcasterUseSpellGoal {
    /**
     * Non-combat targeting within 16 blocks; other archivist servants are never chosen for
     * enchanting.
     */
    private final TargetingConditions closeEnchantableMobPredicate = TargetingConditions.forNonCombat().range(16.0D).selector((livingEntity) -> !(livingEntity instanceof ArchivistServantEntity));
    /**
     * Entity id of the last ally enchanted; canUse refuses to pick it again straight away.
     */
    private int targetId;

    public EnchantAllyGoal() {
      super();
    }

    public boolean canEnchant() {
      AbstractIllagerServant enchantTarget = ArchivistServantEntity.this.getEnchantTarget();
      // All three checks must pass: an ally is set, it is eligible for enchanting, and this
      // servant counts it as allied.
      return enchantTarget != null && EnchantToolUtil.eligibleForEnchant(enchantTarget) && ArchivistServantEntity.this.isAlliedTo(enchantTarget);
    }

    public boolean canUse() {
      // Checked in order: a combat target must exist, the cooldown must be negative, and no spell
      // may already be casting.
      if (ArchivistServantEntity.this.getTarget() == null) {
        return false;
      } else if (ArchivistServantEntity.this.enchantAlliesCooldown >= 0) {
        return false;
      } else if (ArchivistServantEntity.this.isCastingSpell()) {
        return false;
      } else {
        // The search box reaches 16 blocks out horizontally but only 4 vertically, and the
        // predicate also caps distance at 16.
        List<AbstractIllagerServant> list = ArchivistServantEntity.this.level().getNearbyEntities(AbstractIllagerServant.class, this.closeEnchantableMobPredicate, ArchivistServantEntity.this, ArchivistServantEntity.this.getBoundingBox().inflate(16.0D, 4.0D, 16.0D));
        if (list.isEmpty()) {
          return false;
        } else {
          // Uniform random pick; a list of 3 yields index 0, 1 or 2. The pick is stored even when
          // canUse then returns false. If it matches targetId, this attempt fails and a later call
          // draws again.
          ArchivistServantEntity.this.setEnchantTarget(list.get(ArchivistServantEntity.this.random.nextInt(list.size())));
          AbstractIllagerServant enchantTarget = ArchivistServantEntity.this.getEnchantTarget();
          return enchantTarget.getId() == this.targetId ? false : this.canEnchant();
        }
      }
    }

    public void stop() {
      super.stop();
      // Clears the ally so a later run does not reuse a stale pick.
      ArchivistServantEntity.this.setEnchantTarget(null);
    }

    protected void performSpellCasting() {
      Summoned enchantTarget = ArchivistServantEntity.this.getEnchantTarget();
      if (enchantTarget != null) {
        // Remembers this ally so the next canUse cannot pick it again at once.
        this.targetId = enchantTarget.getId();
      }

      // Enchants the ally's held gear, then spawns 50 enchant particles centred 1.5 blocks above
      // its feet.
      EnchantToolUtil.enchantHeldGear(enchantTarget);
      double x = enchantTarget.getX();
      double y = enchantTarget.getY() + 1.5D;
      double z = enchantTarget.getZ();
      // Particles are sent only from a server level.
      if (ArchivistServantEntity.this.level() instanceof ServerLevel) {
        ((ServerLevel) ArchivistServantEntity.this.level()).sendParticles(ParticleTypes.ENCHANT, x, y, z, 50, 1.0D, 2.0D, 1.0D, 0.1D);
      }

      // canUse needs a negative value, so after this 301 ticks pass before the enchant spell can
      // start again.
      ArchivistServantEntity.this.enchantAlliesCooldown = 300;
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

    @Nullable
    protected SoundEvent getSpellPrepareSound() {
      return ModSoundEvents.SORCERER_CAST_SOUND_EVENT.value();
    }

    protected InvadedSpellcasterIllagerServant.InvadedIllagerServantSpell getSpell() {
      return InvadedSpellcasterIllagerServant.InvadedIllagerServantSpell.ENCHANT;
    }
  }

  public class LevitateTargetsGoal extends ArchivistServantEntity.SpellcasterUseSpellGoal {
    public LevitateTargetsGoal() {
      super();
    }

    public boolean canUse() {
      if (ArchivistServantEntity.this.getTarget() == null) {
        return false;
      } else if (ArchivistServantEntity.this.levitateTargetsCooldown < 0) {
        // Ready only when the cooldown is negative and at least one entity from getTargets is
        // found.
        return this.getTargets().isEmpty() ? false : true;
      } else {
        return false;
      }
    }

    private void knockBack(Entity entity) {
      double dx = entity.getX() - ArchivistServantEntity.this.getX();
      double dz = entity.getZ() - ArchivistServantEntity.this.getZ();
      // Dividing by the squared distance makes the push fall off as 1/distance. At 2 blocks along
      // x: dx=2, distanceSqr=4, push 2/4*5=2.5; at 1 block it is 5. The 0.001 floor avoids
      // division by zero when positions coincide, where dx and dz are zero and only the 0.6 upward
      // push remains.
      double distanceSqr = Math.max(dx * dx + dz * dz, 0.001D);
      entity.push(dx / distanceSqr * 5.0D, 0.6D, dz / distanceSqr * 5.0D);
    }

    protected void knockback(LivingEntity livingEntity) {
      this.knockBack(livingEntity);
      // Marks the entity so its new velocity is sent to clients.
      livingEntity.hurtMarked = true;
    }

    private List<LivingEntity> getTargets() {
      // Living entities in a box grown by 6 blocks on every side. Entities this servant is allied
      // to and creative or spectator players are left out.
      return ArchivistServantEntity.this.level().getEntitiesOfClass(LivingEntity.class, ArchivistServantEntity.this.getBoundingBox().inflate(6.0D), (entity) -> !ArchivistServantEntity.this.isAlliedTo(entity) && EntitySelector.NO_CREATIVE_OR_SPECTATOR.test(entity));
    }

    private void damage(LivingEntity livingEntity) {
      this.knockback(livingEntity);
      // Knockback comes first, then 4 points of magic damage.
      livingEntity.hurt(ArchivistServantEntity.this.damageSources().magic(), 4.0F);
    }

    protected void performSpellCasting() {
      // The cooldown is reset before hitting targets; 221 ticks pass before it is negative again.
      ArchivistServantEntity.this.levitateTargetsCooldown = 220;
      this.getTargets().forEach(this::damage);
      // 150 enchant particles spread 3 blocks on each axis around a point 1 block above the
      // servant's feet.
      double x = ArchivistServantEntity.this.getX();
      double y = ArchivistServantEntity.this.getY() + 1.0D;
      double z = ArchivistServantEntity.this.getZ();

      ((ServerLevel) ArchivistServantEntity.this.level()).sendParticles(ParticleTypes.ENCHANT, x, y, z, 150, 3.0D, 3.0D, 3.0D, 0.1D);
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

    @Nullable
    protected SoundEvent getSpellPrepareSound() {
      // Uses the vanilla illusioner blindness prepare sound, unlike the enchant goal's sorcerer
      // cast sound.
      return SoundEvents.ILLUSIONER_PREPARE_BLINDNESS;
    }

    protected InvadedSpellcasterIllagerServant.InvadedIllagerServantSpell getSpell() {
      return InvadedSpellcasterIllagerServant.InvadedIllagerServantSpell.FANGS;
    }
  }

}
