/*
 * Close-range blast spell that damages and throws back every eligible living entity around the
 * caster. SpellResult folds focus enchantments into radius and potency and passes the doubled
 * potency to attack. attack then gathers targets through getTargets and applies magic damage and
 * knockback to each. The default radius is 6 blocks, and the Radius and Potency enchantments are
 * the only ones accepted.
 */
package net.gardeto.goety_invaded.item.spell;

import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.Spell;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.utils.ColorUtil;
import com.Polarice3.Goety.utils.WandUtil;

import fuzs.illagerinvasion.init.ModSoundEvents;

import java.util.ArrayList;
import java.util.List;

import net.gardeto.goety_invaded.configuration.GIConfiguration;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

public class ArchivingSpell extends Spell {

    @Override
    public SpellStat defaultStats() {
        // Starts from the base stats and overrides only the radius, which SpellResult later
        // truncates to an int.
        return super.defaultStats().setRadius(6);
    }

    @Override
    public int defaultSoulCost() {
        return GIConfiguration.ARCHIVING_COST.get();
    }

    @Override
    public int defaultCastDuration() {
        return GIConfiguration.ARCHIVING_DURATION.get();
    }

    @Override
    public int defaultSpellCooldown() {
        return GIConfiguration.ARCHIVING_COOLDOWN.get();
    }

    @Override
    public SoundEvent CastingSound() {
        return SoundEvents.ILLUSIONER_PREPARE_BLINDNESS;
    }

    @Override
    public ColorUtil particleColors(LivingEntity living) {
        return new ColorUtil(0.4F, 0.3F, 0.35F);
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
        // distanceSqr is the squared horizontal distance, floored at 0.001 so a target directly on
        // the caster does not divide by zero.
        double distanceSqr = Math.max(dx * dx + dz * dz, 0.001D);
        // Because the offset is divided by the squared distance, the push falls off as 5 divided
        // by the distance; for example, a target 2 blocks east gets dx 2, distanceSqr 4 and a
        // horizontal push of 2.5, always with a fixed 0.6 upward lift.
        entityIn.push(dx / distanceSqr * 5.0D, 0.6D, dz / distanceSqr * 5.0D);
    }

    protected void knockback(LivingEntity caster, LivingEntity entityIn) {
        this.knockBack(caster, entityIn);
        // Setting hurtMarked makes the server send the new velocity to clients, so the knockback
        // is visible right away.
        entityIn.hurtMarked = true;
    }

    /**
     * The search box is the caster's bounding box grown by radius on every side, so it is a cube,
     * not a sphere. The caster, its allies and creative or spectator players are filtered out.
     */
    private List<LivingEntity> getTargets(LivingEntity caster, int radius) {
        return caster.level().getEntitiesOfClass(LivingEntity.class, caster.getBoundingBox().inflate(radius),
                livingEntity -> livingEntity != caster && !caster.isAlliedTo(livingEntity)
                        && EntitySelector.NO_CREATIVE_OR_SPECTATOR.test(livingEntity));
    }

    private void attack(LivingEntity caster, int potency, int radius) {
        for (LivingEntity livingEntity : this.getTargets(caster, radius)) {
            // Damage is 4 plus the potency passed in, and SpellResult doubles potency first, so
            // potency 1 deals 6 and potency 0 deals 4.
            livingEntity.hurt(caster.damageSources().magic(), 4 + (float) potency);
            knockback(caster, livingEntity);
        }
    }

    @Override
    public void SpellResult(ServerLevel worldIn, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        // Truncating to int drops any fractional radius before enchantment levels are added.
        int radius = (int) spellStat.getRadius();
        int potency = spellStat.getPotency();
        if (WandUtil.enchantedFocus(caster)) {
            radius += WandUtil.getLevels(ModEnchantments.RADIUS, caster);
            potency += WandUtil.getPotencyLevel(caster);
        }
        // Potency is doubled here while the radius stays as it is, so a level of Potency adds 2
        // damage per target.
        this.attack(caster, potency * 2, radius * 1);
        double X = caster.getX();
        double Y = caster.getY() + 1;
        double Z = caster.getZ();
        // With count 150 and spread 3 on each axis, the burst fills roughly the blast area one
        // block above the caster's feet.
        worldIn.sendParticles(ParticleTypes.ENCHANT, X, Y, Z, 150, 3, 3, 3, 0.1);
        playSound(worldIn, caster, ModSoundEvents.SORCERER_COMPLETE_CAST_SOUND_EVENT.value());
    }
}
