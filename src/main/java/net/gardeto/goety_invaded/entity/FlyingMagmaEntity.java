/*
 * Implements the magma projectile the firecaller throws: a server-side smoke trail in flight,
 * direct magic damage to the entity struck, and an explosion wherever it lands. Damage and extra
 * damage are synced entity data, while explosion power is a plain field; all three are written to
 * and read from the save tag. The inherited onHit dispatch runs onHitEntity before the explosion
 * code, so a struck entity takes both the direct hit and the blast. canHitEntity picks who it may
 * strike from the owner's target, allies and ownership chains.
 */
package net.gardeto.goety_invaded.entity;

import com.Polarice3.Goety.api.entities.IOwned;
import com.Polarice3.Goety.api.entities.ISpellEntity;
import com.Polarice3.Goety.client.particles.CircleExplodeParticleOption;
import com.Polarice3.Goety.client.particles.ModParticleTypes;
import com.Polarice3.Goety.client.particles.SphereExplodeParticleOption;
import com.Polarice3.Goety.utils.ColorUtil;
import com.Polarice3.Goety.utils.MobUtil;
import com.Polarice3.Goety.utils.SpellExplosion;

import net.gardeto.goety_invaded.init.GoetyInvadedModEntities;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class FlyingMagmaEntity extends AbstractHurtingProjectile implements ISpellEntity {
    public static final EntityDataAccessor<Float> DATA_DAMAGE = SynchedEntityData
            .defineId(FlyingMagmaEntity.class, EntityDataSerializers.FLOAT);
    public static final EntityDataAccessor<Float> DATA_EXTRA_DAMAGE = SynchedEntityData
            .defineId(FlyingMagmaEntity.class, EntityDataSerializers.FLOAT);
    /**
     * Radius for SpellExplosion and the explosion particles. It is not in the synced data, so a
     * client-side copy keeps the default of 2.
     */
    public float explosionPower = 2.0F;

    public FlyingMagmaEntity(EntityType<? extends FlyingMagmaEntity> entityType, Level level) {
        super(entityType, level);
    }

    public FlyingMagmaEntity(Level level, LivingEntity shooter, double directionX, double directionY, double directionZ) {
        // Uses the caller's raw offset vector as the movement passed to the inherited projectile
        // constructor.
        super(GoetyInvadedModEntities.FLYING_MAGMA.get(), shooter,
                new Vec3(directionX, directionY, directionZ), level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_EXTRA_DAMAGE, 0.0F);
        // The synced default of 12 matches the fallback damage used in onHitEntity when the owner
        // is not a living entity.
        builder.define(DATA_DAMAGE, 12.0F);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putFloat("Damage", this.getDamage());
        compound.putFloat("ExtraDamage", this.getExtraDamage());
        compound.putFloat("ExplosionPower", this.getExplosionPower());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        // Tag type 99 accepts any numeric tag, so a value stored as an int or double still loads.
        // Absent keys keep the synced defaults.
        if (compound.contains("Damage", 99)) {
            this.setDamage(compound.getFloat("Damage"));
        }
        if (compound.contains("ExtraDamage", 99)) {
            this.setExtraDamage(compound.getFloat("ExtraDamage"));
        }
        // Checked by key only; when the key is absent, the power stays at 2.
        if (compound.contains("ExplosionPower")) {
            this.setExplosionPower(compound.getFloat("ExplosionPower"));
        }
    }

    public float getExplosionPower() {
        return this.explosionPower;
    }

    public void setExplosionPower(float explosionPower) {
        this.explosionPower = explosionPower;
    }

    public float getDamage() {
        return this.entityData.get(DATA_DAMAGE);
    }

    public void setDamage(float pDamage) {
        this.entityData.set(DATA_DAMAGE, pDamage);
    }

    public float getExtraDamage() {
        return this.entityData.get(DATA_EXTRA_DAMAGE);
    }

    public void setExtraDamage(float extraDamage) {
        this.entityData.set(DATA_EXTRA_DAMAGE, extraDamage);
    }

    @Override
    public void tick() {
        if (level() instanceof ServerLevel serverLevel) {
            // Sends the smoke trail from the server each tick, before the inherited update moves
            // the projectile.
            serverLevel.sendParticles(ParticleTypes.LARGE_SMOKE, this.getX(), this.getY(), this.getZ(),
                    3, 0.3, 0.3, 0.3, 0.05);
        }
        super.tick();
    }

    /**
     * Always reports not burning, and shouldBurn below also returns false, so the projectile is
     * not treated as on fire.
     */
    @Override
    public boolean isOnFire() {
        return false;
    }

    @Override
    protected void onHitEntity(EntityHitResult hitResult) {
        if (!this.level().isClientSide) {
            Entity target = hitResult.getEntity();
            Entity owner = this.getOwner();
            float extraDamage = this.getExtraDamage();
            // Living owners use the synced damage value (a spell hands on its configured damage).
            // With no owner it stays 12. Extra damage is added in every case.
            float damage = 12.0F;
            if (owner instanceof LivingEntity) {
                damage = this.getDamage();
            }
            // Without an owner this is plain magic damage. With an owner it is indirect magic,
            // naming the projectile as the direct cause and the owner as the attacker.
            DamageSource damageSource = this.damageSources().magic();
            if (owner != null) {
                damageSource = this.damageSources().indirectMagic(this, owner);
            }
            // For example, a living owner with damage 12 and extra damage 3 deals 15.
            target.hurt(damageSource, damage + extraDamage);
            if (owner instanceof LivingEntity && this.level() instanceof ServerLevel serverLevel) {
                // Runs the enchantment post-attack effects for this damage source against the
                // target, only for living owners on the server.
                EnchantmentHelper.doPostAttackEffects(serverLevel, target, damageSource);
            }
            if (this.level() instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ParticleTypes.LAVA, this.getX(), this.getY(), this.getZ(),
                        15, 0.4, 0.4, 0.4, 0.15);
            }
        }
    }

    @Override
    protected void onHit(HitResult hitResult) {
        // The inherited dispatch runs first, so onHitEntity has already dealt direct damage before
        // the blast below.
        super.onHit(hitResult);
        if (!this.level().isClientSide) {
            if (this.level() instanceof ServerLevel serverLevel) {
                ColorUtil explosionColor = new ColorUtil(16746757);
                serverLevel.sendParticles(new CircleExplodeParticleOption(explosionColor.red, explosionColor.green,
                        explosionColor.blue, this.getExplosionPower(), 1), this.getX(),
                        this.getY(), this.getZ(), 0, 0, 0, 0, 0);
                serverLevel.sendParticles(new SphereExplodeParticleOption(explosionColor.red, explosionColor.green,
                        explosionColor.blue, this.getExplosionPower(), 1), this.getX(),
                        this.getY(), this.getZ(), 0, 0, 0, 0, 0);

                // Runs 32 rounds. Each spawns a cult spell particle coloured through the offset
                // arguments with a count of 0, and a ground fire particle at the projectile's own
                // height within half a block.
                for (int i = 0; i < 32; ++i) {
                    ColorUtil cultColor = new ColorUtil(11312015);
                    serverLevel.sendParticles(ModParticleTypes.BIG_CULT_SPELL.get(),
                            this.getRandomX(1.0D), this.getRandomY(), this.getRandomZ(1.0D),
                            0, cultColor.red, cultColor.green, cultColor.blue, 1.0D);
                    serverLevel.sendParticles(ModParticleTypes.BIG_FIRE_GROUND.get(),
                            this.getRandomX(0.5D), this.getY(), this.getRandomZ(0.5D), 1, 0, 0, 0, 0);
                }
            }
            // Blast centred on the projectile with radius explosionPower and half the synced
            // damage, so 12 becomes 6. The owner, or the projectile itself when it has no owner,
            // is recorded as the explosion's source.
            new SpellExplosion(this.level(),
                    this.getOwner() != null ? this.getOwner() : this,
                    this.damageSources().explosion(this, this.getOwner() != null ? this.getOwner() : this),
                    this.getX(), this.getY(), this.getZ(), this.getExplosionPower(), this.getDamage() / 2.0F);
            // Pitch is (1 + (a - b) * 0.2) * 0.7 with a and b uniform in [0, 1), so it lies
            // between 0.56 and 0.84, centred near 0.7.
            this.playSound(SoundEvents.GENERIC_EXPLODE.value(), 4.0F,
                    (1.0F + (this.level().getRandom().nextFloat() - this.level().getRandom().nextFloat()) * 0.2F) * 0.7F);
            this.discard();
        }
        if (this.level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(ParticleTypes.LAVA, this.getX(), this.getY(), this.getZ(),
                    15, 0.4, 0.4, 0.4, 0.15);
        }
        this.discard();
    }

    /**
     * Not pickable, so player interaction cannot select or aim at it.
     */
    @Override
    public boolean isPickable() {
        return false;
    }

    /**
     * Ignores every damage source and reports it was not hurt, so hitting it does not knock it
     * back the way an ordinary hurting projectile can be.
     */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        return false;
    }

    @Override
    protected boolean shouldBurn() {
        return false;
    }

    /**
     * Checks run in order. The owner is never hit, and a Mob owner's current target always goes to
     * the inherited check even if allied. Otherwise allies are skipped, and when both sides are
     * IOwned, ownerStack decides. Anything else, or any entity when there is no owner, falls to
     * the inherited check.
     */
    @Override
    protected boolean canHitEntity(Entity entity) {
        if (this.getOwner() != null) {
            if (entity == this.getOwner()) {
                return false;
            }
            if (this.getOwner() instanceof Mob mob) {
                if (mob.getTarget() == entity) {
                    return super.canHitEntity(entity);
                }
            }
            if (MobUtil.areAllies(this.getOwner(), entity)) {
                return false;
            }
            if (entity instanceof IOwned owned0 && this.getOwner() instanceof IOwned owned1) {
                return !MobUtil.ownerStack(owned0, owned1);
            }
        }
        return super.canHitEntity(entity);
    }
}
