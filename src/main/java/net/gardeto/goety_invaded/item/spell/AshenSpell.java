/*
 * Area spell that scorches every eligible living entity around the caster. It deals heavy magic
 * damage and knockback, and at nonzero potency it adds blindness and slowness. Staffs of Nether
 * type count as special: they add flame particles and set targets on fire. useParticle draws the
 * per-tick casting effects on either side of the game. SpellResult adds focus enchantment levels
 * to radius and potency, runs attack with the doubled potency, and then releases a large smoke
 * cloud and the completion sound. The default radius is 6 blocks.
 */
package net.gardeto.goety_invaded.item.spell;

import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.Spell;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.utils.ColorUtil;
import com.Polarice3.Goety.utils.WandUtil;

import fuzs.illagerinvasion.init.ModSoundEvents;

import java.util.ArrayList;
import java.util.List;

import net.gardeto.goety_invaded.configuration.GIConfiguration;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;

public class AshenSpell extends Spell {
    @Override
    public SpellStat defaultStats() {
        return super.defaultStats().setRadius(6);
    }

    @Override
    public int defaultSoulCost() {
        return GIConfiguration.ASHEN_FIELD_COST.get();
    }

    @Override
    public int defaultCastDuration() {
        return GIConfiguration.ASHEN_FIELD_DURATION.get();
    }

    @Override
    public int defaultSpellCooldown() {
        return GIConfiguration.ASHEN_FIELD_COOLDOWN.get();
    }

    @Override
    public SoundEvent CastingSound() {
        return ModSoundEvents.INVOKER_BIG_CAST_SOUND_EVENT.value();
    }

    @Override
    public ColorUtil particleColors(LivingEntity living) {
        return new ColorUtil(0.1F, 0.1F, 0.2F);
    }

    @Override
    public boolean specialStaffs(ItemStack staff) {
        // Any staff of Nether spell type counts as special for this spell, whatever the caster
        // wears.
        return this.typeStaff(staff, SpellType.NETHER);
    }


    @Override
    public void useParticle(Level worldIn, LivingEntity caster, ItemStack stack) {
        double red = particleColors(caster).red();
        double green = particleColors(caster).green();
        double blue = particleColors(caster).blue();
        ParticleOptions particleOptions = getParticle(caster);
        ParticleOptions smoke = ParticleTypes.SMOKE;
        // If getParticle returns null, nothing is drawn at all, including the smoke and flame that
        // do not use it.
        if (particleOptions != null) {
            // On the server, particles go out through sendParticles; otherwise they are added
            // straight to the client-side level.
            if (worldIn instanceof ServerLevel serverLevel){
                // A count of 0 makes the client spawn one particle and treat the three offset
                // arguments as its motion values. This is how the red, green and blue values reach
                // the particle.
                serverLevel.sendParticles(particleOptions, caster.getX(), caster.getBoundingBox().maxY + 0.5F, caster.getZ(), 0 , red, green, blue, 0.5D);
                // With count 2, the same colour values act as positional spread for the smoke
                // instead.
                serverLevel.sendParticles(smoke, caster.getX(), caster.getBoundingBox().maxY + 0.5F, caster.getZ(), 2, red, green, blue, 0.06F);
                if (typeStaff(stack, SpellType.NETHER)) {
                    serverLevel.sendParticles(ParticleTypes.FLAME, caster.getX(), caster.getBoundingBox().maxY + 0.5F, caster.getZ(), 1 , red, green, blue, 0.3F);
                    serverLevel.sendParticles(ParticleTypes.SMALL_FLAME, caster.getX(), caster.getBoundingBox().maxY + 0.5F, caster.getZ(), 1 , red, green, blue, 0.3F);
                }
            } else {
                worldIn.addParticle(particleOptions, caster.getX(), caster.getBoundingBox().maxY + 0.5F, caster.getZ(), red, green, blue);
                worldIn.addParticle(smoke, caster.getX(), caster.getBoundingBox().maxY + 0.5F, caster.getZ(), red, green, blue);
                if (typeStaff(stack, SpellType.NETHER)) {
                    worldIn.addParticle(ParticleTypes.FLAME, caster.getX(), caster.getBoundingBox().maxY + 0.5F, caster.getZ(), red, green, blue);
                    worldIn.addParticle(ParticleTypes.SMALL_FLAME, caster.getX(), caster.getBoundingBox().maxY + 0.5F, caster.getZ(), red, green, blue);
                }
            }
        }
    }

    @Override
    public List<ResourceKey<Enchantment>> acceptedEnchantments() {
        List<ResourceKey<Enchantment>> list = new ArrayList<>();
        list.add(ModEnchantments.POTENCY);
        list.add(ModEnchantments.RADIUS);
        return list;
    }

    private void knockBack(LivingEntity caster, Entity entityIn) {
        double dx = entityIn.getX() - caster.getX();
        double dz = entityIn.getZ() - caster.getZ();
        double distanceSqr = Math.max(dx * dx + dz * dz, 0.001D);
        entityIn.push(dx / distanceSqr * 5.0D, 0.6D, dz / distanceSqr * 5.0D);
    }

    protected void knockback(LivingEntity caster, LivingEntity entityIn) {
        this.knockBack(caster, entityIn);
        entityIn.hurtMarked = true;
    }

    private List<LivingEntity> getTargets(LivingEntity caster, int radius) {
        return caster.level().getEntitiesOfClass(LivingEntity.class, caster.getBoundingBox().inflate(radius),
                livingEntity -> livingEntity != caster && !caster.isAlliedTo(livingEntity) && EntitySelector.NO_CREATIVE_OR_SPECTATOR.test(livingEntity));
    }

    private void attack(ServerLevel worldIn, ItemStack stack, LivingEntity caster, int potency, int radius) {
        for (LivingEntity livingEntity : this.getTargets(caster, radius)) {
            // Damage is 11 plus the passed potency, which is already doubled; stat potency 1
            // therefore deals 13.
            livingEntity.hurt(caster.damageSources().magic(), 11 + (float) potency);
            knockback(caster, livingEntity);
            double X = livingEntity.getX();
            double Y = livingEntity.getY() + 1;
            double Z = livingEntity.getZ();
            // Y already includes a one-block lift, so this smoke appears two blocks above the
            // target's feet.
            worldIn.sendParticles(ParticleTypes.SMOKE, X, Y + 1, Z, 10, 0.2, 0.2, 0.2, 0.015);
            // Effects are skipped entirely at potency 0; otherwise each lasts 40 + 20 × potency
            // ticks, for example 80 ticks when the doubled potency is 2.
            if (potency > 0){
                livingEntity.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 40 + 20 * potency), caster);
                livingEntity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 40 + 20 * potency), caster);
            }
            // Only Nether-type staffs set targets burning, for 2 + potency seconds, so even
            // potency 0 gives 2 seconds.
            if (typeStaff(stack, SpellType.NETHER)) {
                livingEntity.igniteForSeconds(2 + potency);
            }
        }
    }

    @Override
    public void SpellResult(ServerLevel worldIn, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        int radius = (int) spellStat.getRadius();
        int potency = spellStat.getPotency();
        if (WandUtil.enchantedFocus(caster)) {
            radius += WandUtil.getLevels(ModEnchantments.RADIUS, caster);
            potency += WandUtil.getPotencyLevel(caster);
        }
        // Potency is doubled before attack uses it, so every damage, duration and burn value
        // inside attack scales with twice the enchanted potency.
        this.attack(worldIn, staff, caster, potency * 2, radius * 1);
        double X = caster.getX();
        double Y = caster.getY();
        double Z = caster.getZ();
        // The smoke cloud always appears; the flame layers below are added only for Nether-type
        // staffs, matching the ignition rule in attack.
        worldIn.sendParticles(ParticleTypes.LARGE_SMOKE, X, Y + 1, Z, 350, 1, 0.8, 1, 0.3);
        if (typeStaff(staff, SpellType.NETHER)) {
            worldIn.sendParticles(ParticleTypes.FLAME, X, Y + 1, Z, 125, 1, 0.8, 1, 0.3);
            worldIn.sendParticles(ParticleTypes.SMALL_FLAME, X, Y + 1, Z, 125, 1, 0.8, 1, 0.3);
        }
        this.playSound(worldIn, caster, ModSoundEvents.INVOKER_COMPLETE_CAST_SOUND_EVENT.value());
    }
}
