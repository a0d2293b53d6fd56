/*
 * Fangs that wait out a warmup, bite once, then linger while the clients play the jaw animation.
 * On the server, tick counts warmupDelayTicks down, bites on the first tick past it, broadcasts
 * event 4, and then counts lifeTicks down until discard. Clients never bite; handleEntityEvent
 * sets clientSideAttackStarted, which starts their own lifeTicks countdown and so drives
 * getAnimationProgress. The save hooks here read and write nothing, so the owner and the timers
 * are only held in memory.
 */
package net.gardeto.goety_invaded.entity;

import com.Polarice3.Goety.utils.MobUtil;

import net.gardeto.goety_invaded.init.GoetyInvadedModEntities;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Fangs that wait out their warmup, bite every non-ally of their owner standing on them once,
 * then vanish.
 */
public class InvokerFangs extends Entity {
    private int warmupDelayTicks;
    /**
     * Counts down from the bite tick onward, on both sides. Counting the bite tick, the server
     * removes the fangs on the 21st tick, when the value drops from 0 to -1.
     */
    private int lifeTicks = 20;
    private boolean bitten;
    /**
     * Only handleEntityEvent sets this, so on the server it stays false.
     */
    private boolean clientSideAttackStarted;
    @Nullable
    private LivingEntity owner;

    public InvokerFangs(EntityType<? extends InvokerFangs> type, Level level) {
        super(type, level);
    }

    /**
     * Package-private so GoetyInvadedModEntities sees one constructor: Builder.of(InvokerFangs::new)
     * infers its type only from an unambiguous reference. Other packages use create.
     */
    InvokerFangs(Level level, double x, double y, double z, float yawRadians, int warmup, LivingEntity owner) {
        this(GoetyInvadedModEntities.INVOKER_FANG.get(), level);
        this.warmupDelayTicks = warmup;
        this.owner = owner;
        // Callers pass yaw in radians, but setYRot takes degrees; for example, π/2 becomes 90.
        this.setYRot(yawRadians * (180.0F / (float) Math.PI));
        this.setPos(x, y, z);
    }

    public static InvokerFangs create(Level level, double x, double y, double z, float yawRadians, int warmup, LivingEntity owner) {
        return new InvokerFangs(level, x, y, z, yawRadians, warmup, owner);
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    protected void readAdditionalSaveData(CompoundTag nbt) {
    }

    protected void addAdditionalSaveData(CompoundTag nbt) {
    }

    public void tick() {
        super.tick();
        if (this.level().isClientSide) {
            if (this.clientSideAttackStarted) {
                --this.lifeTicks;
            }
            return;
        }
        // Decrements before the test, so a warmup of 0 bites on the very first server tick, and a
        // warmup of 3 skips three ticks and bites on the fourth.
        if (--this.warmupDelayTicks >= 0) {
            return;
        }
        if (!this.bitten) {
            this.bitten = true;
            // Tells the clients to start the bite animation.
            this.level().broadcastEntityEvent(this, (byte) 4);
            // Widens the box by 0.2 on each horizontal side only; the height stays as it is.
            for (LivingEntity entity : this.level().getEntitiesOfClass(LivingEntity.class, this.getBoundingBox().inflate(0.2, 0.0, 0.2))) {
                this.bite(entity);
            }
        }
        if (--this.lifeTicks < 0) {
            this.discard();
        }
    }

    public void handleEntityEvent(byte id) {
        super.handleEntityEvent(id);
        if (id == 4) {
            this.clientSideAttackStarted = true;
        }
    }

    /**
     * How far the jaws have risen for the renderer: 0 before the bite, then up to 1.
     */
    public float getAnimationProgress(float partialTicks) {
        if (!this.clientSideAttackStarted) {
            return 0.0F;
        }
        // lifeTicks starts at 20, so the first animated tick gives 1 - (18 - partialTicks) / 20,
        // which is 0.1 at partialTicks 0, and the value reaches 1 once lifeTicks is down to 2.
        int ticks = this.lifeTicks - 2;
        return ticks <= 0 ? 1.0F : 1.0F - (ticks - partialTicks) / 20.0F;
    }

    private void bite(LivingEntity target) {
        // The owner is skipped before the ally test, so it is never hurt even when areAllies would
        // not count it.
        if (!target.isAlive() || target.isInvulnerable() || target == this.owner) {
            return;
        }
        // Ownerless fangs hit everything with plain magic damage. Owned fangs skip the owner's
        // allies and attribute the damage to the owner through indirectMagic.
        if (this.owner == null) {
            target.hurt(this.damageSources().magic(), 6.0F);
        } else if (!MobUtil.areAllies(this.owner, target)) {
            target.hurt(this.damageSources().indirectMagic(this, this.owner), 6.0F);
        }
    }
}
