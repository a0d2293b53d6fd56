package net.gardeto.goety_invaded.item.spell;

import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.effects.GoetyEffects;
import com.Polarice3.Goety.common.magic.Spell;
import com.Polarice3.Goety.common.magic.SpellStat;

import fuzs.illagerinvasion.init.ModSoundEvents;

import net.gardeto.goety_invaded.configuration.GIConfiguration;
import net.gardeto.goety_invaded.entity.SurrenderedServantEntity;
import net.gardeto.goety_invaded.init.GoetyInvadedModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;

/**
 * Ill spell that summons up to four Surrendered Servants owned by the caster, as the Invoker servant
 * does, never letting one owner have more than the configured limit. A cast that summons puts
 * Summon Down on the caster, and no summons come while it lasts.
 */
public class SurrenderedSpell extends Spell {
    @Override
    public int defaultSoulCost() {
        return GIConfiguration.SURRENDERING_COST.get();
    }

    @Override
    public int defaultCastDuration() {
        return GIConfiguration.SURRENDERING_DURATION.get();
    }

    @Override
    public int defaultSpellCooldown() {
        return GIConfiguration.SURRENDERING_COOLDOWN.get();
    }

    @Override
    public SoundEvent CastingSound() {
        return ModSoundEvents.INVOKER_SUMMON_CAST_SOUND_EVENT.value();
    }

    @Override
    public SpellType getSpellType() {
        return SpellType.ILL;
    }

    @Override
    public void SpellResult(ServerLevel worldIn, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        // Returning here skips the sound and leaves Summon Down as it is.
        if (caster.hasEffect(GoetyEffects.SUMMON_DOWN)) {
            return;
        }
        // Servants already owned by the caster count against the limit, within 64 blocks.
        int owned = worldIn.getEntitiesOfClass(SurrenderedServantEntity.class, caster.getBoundingBox().inflate(64.0D),
                servant -> servant.getTrueOwner() == caster).size();
        // A limit at or below the owned count makes this zero or negative, and nothing is
        // summoned. For example, limit 6 with 4 owned gives 2.
        int count = Math.min(4, GIConfiguration.get(GIConfiguration.SURRENDERING_LIMIT) - owned);
        for (int i = 0; i < count; ++i) {
            // A random spot from -2 to 2 in X and Z, one block up. Two servants can land on the
            // same spot, or inside blocks.
            BlockPos blockPos = caster.blockPosition().offset(-2 + worldIn.random.nextInt(5), 1, -2 + worldIn.random.nextInt(5));
            SurrenderedServantEntity surrendered = GoetyInvadedModEntities.SURRENDERED_SERVANT.get().create(worldIn);
            surrendered.moveTo(blockPos, 0.0F, 0.0F);
            // The owner is set after finalizeSpawn, so nothing finalizeSpawn does sees an owner.
            surrendered.finalizeSpawn(worldIn, worldIn.getCurrentDifficultyAt(blockPos), MobSpawnType.MOB_SUMMONED, null);
            surrendered.setTrueOwner(caster);
            // The servant's bound origin is its own spawn spot, not the caster.
            surrendered.setBoundOrigin(blockPos);
            // Lives 30 to 119 seconds, like the ones the Invoker servant summons.
            surrendered.setLimitedLife(20 * (30 + worldIn.random.nextInt(90)));
            worldIn.addFreshEntity(surrendered);
        }
        // A cast that summons none leaves no Summon Down, so the next cast can try again.
        if (count > 0) {
            caster.addEffect(new MobEffectInstance(GoetyEffects.SUMMON_DOWN, GIConfiguration.get(GIConfiguration.SURRENDERING_SUMMON_DOWN)));
            this.playSound(worldIn, caster, ModSoundEvents.INVOKER_COMPLETE_CAST_SOUND_EVENT.value());
        }
    }
}
