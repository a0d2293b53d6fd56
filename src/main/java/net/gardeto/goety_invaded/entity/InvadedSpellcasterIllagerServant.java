/*
 * Gives spellcasting servants a cast timer and a current spell, along with two goal types that
 * drive them. A SpellcasterUseSpellGoal starts a cast by setting spellCastingTickCount and the
 * spell, and the server AI step counts the timer down. While the timer is positive, a
 * SpellcasterCastingSpellGoal holds the caster still and facing its target, then resets the spell
 * to NONE when it stops. The spell id is synced as a byte, so the client can tint particles and
 * tell whether a cast is under way.
 */
package net.gardeto.goety_invaded.entity;

import com.Polarice3.Goety.common.entities.ally.illager.AbstractIllagerServant;
import com.Polarice3.Goety.common.entities.neutral.Owned;

import java.util.EnumSet;

import net.minecraft.core.particles.ColorParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Base of this mod's spellcasting servants. The current spell is synced, so isCastingSpell is
 * also true on the client while a spell is cast.
 */
public abstract class InvadedSpellcasterIllagerServant extends AbstractIllagerServant {
    /**
     * Holds the current spell's id; 0, meaning NONE, is read as not casting on the client.
     */
    private static final EntityDataAccessor<Byte> DATA_SPELL_CASTING_ID = SynchedEntityData.defineId(InvadedSpellcasterIllagerServant.class, EntityDataSerializers.BYTE);
    /**
     * Ticks left in the current cast, the server's view of casting; saved as SpellTicks.
     */
    protected int spellCastingTickCount;
    /**
     * The server's copy of the spell; clients derive theirs from the synced byte instead.
     */
    private InvadedIllagerServantSpell currentSpell = InvadedIllagerServantSpell.NONE;

    public InvadedSpellcasterIllagerServant(EntityType<? extends Owned> type, Level level) {
        super(type, level);
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_SPELL_CASTING_ID, (byte) 0);
    }

    public void readAdditionalSaveData(CompoundTag nbt) {
        super.readAdditionalSaveData(nbt);
        // Only the remaining cast ticks are stored and restored; currentSpell is not written.
        this.spellCastingTickCount = nbt.getInt("SpellTicks");
    }

    public void addAdditionalSaveData(CompoundTag nbt) {
        super.addAdditionalSaveData(nbt);
        nbt.putInt("SpellTicks", this.spellCastingTickCount);
    }

    public boolean isCastingSpell() {
        if (this.level().isClientSide) {
            // Clients have no timer, so any spell id other than NONE counts as casting.
            return this.entityData.get(DATA_SPELL_CASTING_ID) > 0;
        }
        // On the server, casting lasts while the timer is positive, whatever the spell id is.
        return this.spellCastingTickCount > 0;
    }

    public void setIsCastingSpell(InvadedIllagerServantSpell spell) {
        this.currentSpell = spell;
        // The id is narrowed to a byte; every id here lies between 0 and 9, so none is lost.
        this.entityData.set(DATA_SPELL_CASTING_ID, (byte) spell.id);
    }

    protected InvadedIllagerServantSpell getCurrentSpell() {
        // On the client the byte is mapped back with byId, and an unknown id gives NONE.
        return this.level().isClientSide ? InvadedIllagerServantSpell.byId(this.entityData.get(DATA_SPELL_CASTING_ID)) : this.currentSpell;
    }

    protected void customServerAiStep() {
        super.customServerAiStep();
        // The guard keeps the timer from dropping below zero.
        if (this.spellCastingTickCount > 0) {
            --this.spellCastingTickCount;
        }
    }

    public void tick() {
        super.tick();
        if (this.level().isClientSide && this.isCastingSpell()) {
            // The spell's colour tints the particles above the caster's head.
            double[] color = this.getCurrentSpell().spellColor;
            // One particle per client tick, 1.8 above the feet, about head height, with zero
            // velocity.
            this.level().addParticle(ColorParticleOption.create(ParticleTypes.ENTITY_EFFECT, (float) color[0], (float) color[1], (float) color[2]), this.getX(), this.getY() + 1.8, this.getZ(), 0.0, 0.0, 0.0);
        }
    }

    public boolean canHaveWeapon() {
        return false;
    }

    protected abstract SoundEvent getCastingSoundEvent();

    /**
     * Each spell has a sync id and an RGB particle tint with channels from 0 to 1; the last four
     * give theirs as 0 to 255 values divided by 255, so 235 / 255 is about 0.92.
     */
    public enum InvadedIllagerServantSpell {
        NONE(0, 0.0, 0.0, 0.0),
        SUMMON_VEX(1, 0.7, 0.7, 0.8),
        FANGS(2, 0.4, 0.3, 0.35),
        WOLOLO(3, 0.7, 0.5, 0.2),
        BLINDNESS(4, 0.1, 0.1, 0.2),
        RAVAGING(5, 0.5, 0.2, 0.2),
        PROVOKE(6, 235 / 255.0, 123 / 255.0, 109 / 255.0),
        ENCHANT(7, 121 / 255.0, 161 / 255.0, 161 / 255.0),
        CONJURE_TELEPORT(8, 64 / 255.0, 35 / 255.0, 81 / 255.0),
        CONJURE_FLAMES(9, 194 / 255.0, 41 / 255.0, 36 / 255.0);

        final int id;
        final double[] spellColor;

        InvadedIllagerServantSpell(int id, double red, double green, double blue) {
            this.id = id;
            this.spellColor = new double[]{red, green, blue};
        }

        /**
         * A linear search over the ten constants; any id not listed falls back to NONE.
         */
        static InvadedIllagerServantSpell byId(int id) {
            for (InvadedIllagerServantSpell spell : values()) {
                if (spell.id == id) {
                    return spell;
                }
            }
            return NONE;
        }
    }

    /**
     * Runs while a cast lasts: stops moving, faces the target, and clears the spell at the end.
     */
    public class SpellcasterCastingSpellGoal extends Goal {
        public SpellcasterCastingSpellGoal() {
            // The MOVE and LOOK flags keep other goals that use those controls from running at the
            // same time.
            this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        public boolean canUse() {
            // Runs for as long as the timer set by a use-spell goal is positive; once the server
            // step counts it down to zero, the goal stops.
            return InvadedSpellcasterIllagerServant.this.spellCastingTickCount > 0;
        }

        public void start() {
            super.start();
            // Pathing is stopped once, at the start of the cast.
            InvadedSpellcasterIllagerServant.this.getNavigation().stop();
        }

        public void stop() {
            super.stop();
            // Resetting the synced spell is what stops the client drawing particles.
            InvadedSpellcasterIllagerServant.this.setIsCastingSpell(InvadedIllagerServantSpell.NONE);
        }

        public void tick() {
            LivingEntity target = InvadedSpellcasterIllagerServant.this.getTarget();
            // With no target, the caster simply stands still.
            if (target != null) {
                InvadedSpellcasterIllagerServant.this.getLookControl().setLookAt(target, InvadedSpellcasterIllagerServant.this.getMaxHeadYRot(), InvadedSpellcasterIllagerServant.this.getMaxHeadXRot());
            }
        }
    }

    /**
     * One spell: after the warmup runs out, performSpellCasting runs once. The next cast waits
     * getCastingInterval ticks from the start.
     */
    public abstract class SpellcasterUseSpellGoal extends Goal {
        protected int attackWarmupDelay;
        protected int nextAttackTickCount;

        public boolean canUse() {
            LivingEntity target = InvadedSpellcasterIllagerServant.this.getTarget();
            // A new cast cannot begin while any cast is running, whichever goal started it.
            if (target == null || !target.isAlive() || InvadedSpellcasterIllagerServant.this.isCastingSpell()) {
                return false;
            }
            // nextAttackTickCount belongs to each goal instance, so different spells keep separate
            // cooldowns.
            return InvadedSpellcasterIllagerServant.this.tickCount >= this.nextAttackTickCount;
        }

        public boolean canContinueToUse() {
            LivingEntity target = InvadedSpellcasterIllagerServant.this.getTarget();
            // The goal ends once the warmup reaches 0 or the target is gone, but the shared
            // casting timer may keep running after that.
            return target != null && target.isAlive() && this.attackWarmupDelay > 0;
        }

        public void start() {
            // Warmup, cast duration and cooldown all start on the same tick.
            this.attackWarmupDelay = this.getCastWarmupTime();
            // This timer is shared by the whole caster: it makes isCastingSpell true and lets the
            // casting goal run.
            InvadedSpellcasterIllagerServant.this.spellCastingTickCount = this.getCastingTime();
            // Example: started at tickCount 100 with an interval of 200, canUse passes again from
            // tick 300.
            this.nextAttackTickCount = InvadedSpellcasterIllagerServant.this.tickCount + this.getCastingInterval();
            SoundEvent sound = this.getSpellPrepareSound();
            if (sound != null) {
                InvadedSpellcasterIllagerServant.this.playSound(sound, 1.0F, 1.0F);
            }
            InvadedSpellcasterIllagerServant.this.setIsCastingSpell(this.getSpell());
        }

        public void tick() {
            // With a warmup of 20, the spell fires on the 20th tick; canContinueToUse turns false
            // once the warmup hits 0, so it fires only once.
            --this.attackWarmupDelay;
            if (this.attackWarmupDelay == 0) {
                this.performSpellCasting();
                // The casting sound plays on the same tick as the spell's effect, right after it.
                InvadedSpellcasterIllagerServant.this.playSound(InvadedSpellcasterIllagerServant.this.getCastingSoundEvent(), 1.0F, 1.0F);
            }
        }

        protected abstract void performSpellCasting();

        protected int getCastWarmupTime() {
            // The warmup must be at least 1 for the spell to fire, since tick fires only when the
            // decrement lands exactly on 0.
            return 20;
        }

        protected abstract int getCastingTime();

        protected abstract int getCastingInterval();

        @Nullable
        protected abstract SoundEvent getSpellPrepareSound();

        protected abstract InvadedIllagerServantSpell getSpell();
    }
}
