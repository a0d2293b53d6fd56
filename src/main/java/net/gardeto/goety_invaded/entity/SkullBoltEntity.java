/*
 * Defines a magic projectile that, on hitting a living entity, heals and speeds up undead allies
 * of its owner and damages and slows everything else. The length of each effect grows with a saved
 * potency value. On any hit it releases a burst of smoke on the server and removes itself. It
 * cannot be picked, refuses all damage and never burns.
 */
package net.gardeto.goety_invaded.entity;

import com.Polarice3.Goety.utils.MobUtil;

import net.gardeto.goety_invaded.init.GoetyInvadedModEntities;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class SkullBoltEntity extends AbstractHurtingProjectile {
    /**
     * Each point adds 20 ticks to the hit effects; saved under the Potency key.
     */
    public int potency = 0;

    public SkullBoltEntity(EntityType<? extends SkullBoltEntity> entityType, Level level) {
        super(entityType, level);
    }

    public SkullBoltEntity(Level level, LivingEntity entity, double pOffsetX, double pOffsetY, double pOffsetZ) {
        // Creates the bolt owned by the given entity, moving along the vector built from the three
        // offsets.
        super(GoetyInvadedModEntities.SKULL_BOLT.get(), entity, new Vec3(pOffsetX, pOffsetY, pOffsetZ), level);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag nbt) {
        super.addAdditionalSaveData(nbt);
        nbt.putInt("Potency", this.getPotency());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        // Left at 0 when the tag has no Potency key.
        if (compound.contains("Potency")) {
            this.setPotency(compound.getInt("Potency"));
        }
    }

    public int getPotency() {
        return this.potency;
    }

    public void setPotency(int potency) {
        this.potency = potency;
    }

    public boolean isOnFire() {
        return false;
    }

    @Override
    protected void onHitEntity(EntityHitResult entityHitResult) {
        super.onHitEntity(entityHitResult);

        // Healing, damage and effects are applied only on the server.
        if (this.level().isClientSide)
            return;

        if (entityHitResult.getEntity() instanceof LivingEntity entity){
            // Undead allies of the owner gain 5 health and Speed III for 100 + 20 × potency ticks,
            // e.g. 160 ticks at potency 3; allies that are not undead get nothing.
            if (MobUtil.areAllies(entity, this.getOwner())){
                if (entity.getType().is(EntityTypeTags.UNDEAD)){
                    entity.heal(5.0F);
                    entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 100 + 20 * this.getPotency(), 2));
                }
            } else {
                // Anything not allied takes 7 magic damage and Slowness II for the same
                // potency-scaled time.
                entity.hurt(this.damageSources().magic(), 7);
                entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 100 + 20 * this.getPotency(), 1));
            }
        }
    }

    @Override
    protected void onHit(HitResult hitResult) {
        // super.onHit hands the hit to onHitEntity or the block handler first, so effects land
        // before the bolt is discarded below.
        super.onHit(hitResult);
        if (this.level() instanceof ServerLevel){
            double x = this.getX();
            double y = this.getY() + 0.2D;
            double z = this.getZ();
            ((ServerLevel)this.level()).sendParticles(ParticleTypes.SMOKE, x, y, z, 25, 0.25D, 0.25D, 0.25D, 0.05D);
        }
        // Removed on every hit, entity or block, so a bolt affects at most one target.
        this.discard();
    }

    public boolean isPickable() {
        return false;
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        return false;
    }

    /**
     * Together with isOnFire returning false, this keeps the bolt from burning or showing as
     * burning in flight.
     */
    protected boolean shouldBurn() {
        return false;
    }

    @Override
    public Packet<ClientGamePacketListener> getAddEntityPacket(ServerEntity pEntity) {
        return super.getAddEntityPacket(pEntity);
    }
}
