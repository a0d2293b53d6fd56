/*
 * Nether-type spell that launches flaming magma projectiles along the caster's gaze. Cost, cast
 * time, cooldown and base damage come from GIConfiguration on each call, so config changes take
 * effect without touching this class. While casting, useSpell puffs flame and smoke above the
 * caster. When the cast completes, SpellResult builds one projectile 2.5 blocks over the caster's
 * feet, or three when rightStaff accepts the staff. All of them share the same damage, extra
 * damage and explosion power.
 */
package net.gardeto.goety_invaded.item.spell;

import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.Spell;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.utils.WandUtil;
import com.Vivideru.Goety.common.enchantments.VivideruEnchantments;

import fuzs.illagerinvasion.init.ModSoundEvents;

import java.util.ArrayList;
import java.util.List;

import net.gardeto.goety_invaded.configuration.GIConfiguration;
import net.gardeto.goety_invaded.entity.FlyingMagmaEntity;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.phys.Vec3;

public class AirborneMagmaSpell extends Spell {
    @Override
    public int defaultSoulCost() {
        return GIConfiguration.AIRBORNE_MAGMA_COST.get();
    }

    @Override
    public int defaultCastDuration() {
        return GIConfiguration.AIRBORNE_MAGMA_DURATION.get();
    }

    @Override
    public SoundEvent CastingSound(LivingEntity entityLiving) {
        return ModSoundEvents.FIRECALLER_CAST_SOUND_EVENT.value();
    }

    @Override
    public int defaultSpellCooldown() {
        return GIConfiguration.AIRBORNE_MAGMA_COOLDOWN.get();
    }

    @Override
    public SpellType getSpellType() {
        return SpellType.NETHER;
    }

    @Override
    public List<ResourceKey<Enchantment>> acceptedEnchantments() {
        List<ResourceKey<Enchantment>> list = new ArrayList<>();
        list.add(ModEnchantments.POTENCY);
        list.add(VivideruEnchantments.HOMING);
        return list;
    }

    @Override
    public void useSpell(ServerLevel worldIn, LivingEntity entityLiving, ItemStack staff, int castTime, SpellStat spellStat) {
        // Runs on each casting tick and only draws particles, at the same 2.5-block height the
        // projectiles later start from.
        worldIn.sendParticles(ParticleTypes.FLAME, entityLiving.getX(), entityLiving.getY()+2.5, entityLiving.getZ(), 2, 0.2, 0.2, 0.2, 0.05);
        worldIn.sendParticles(ParticleTypes.LARGE_SMOKE, entityLiving.getX(), entityLiving.getY()+2.5, entityLiving.getZ(), 2, 0.2, 0.2, 0.2, 0.05);
    }

    @Override
    public void SpellResult(ServerLevel worldIn, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        // Configured damage is scaled by the global wand damage multiplier and handed to each
        // projectile below, with potency as its extra damage.
        float damage = GIConfiguration.AIRBORNE_MAGMA_DAMAGE.get().floatValue() * WandUtil.damageMultiply();
        // Potency starts from the spell's stats, and a focus enchanted with Potency adds its level
        // on top; that total drives both extra damage and explosion size.
        int potency = spellStat.getPotency();
        if (WandUtil.enchantedFocus(caster)) {
            potency += WandUtil.getPotencyLevel(caster);
        }
        // The view vector taken at partial tick 1.0 is the direction given to every projectile, so
        // the extra ones fly parallel to the main one rather than fanning out.
        Vec3 vector3d = caster.getViewVector(1.0F);
        FlyingMagmaEntity flyingMagma = new FlyingMagmaEntity(worldIn, caster,
                        vector3d.x,
                        vector3d.y,
                        vector3d.z);
        flyingMagma.setOwner(caster);
        // setPosRaw moves the projectile to head-plus height after construction, overriding
        // wherever the constructor placed it.
        flyingMagma.setPosRaw(caster.getX(), caster.getY() + 2.5, caster.getZ());
        flyingMagma.setDamage(damage);
        flyingMagma.setExtraDamage(potency);
        // Explosion power is potency plus 2; for example, stat potency 0 with a level-1 Potency
        // focus gives extra damage 1 and explosion power 3.
        flyingMagma.setExplosionPower(potency + 2);
        worldIn.addFreshEntity(flyingMagma);
        // The two extra projectiles are offset on X and Z by independent Gaussian samples, usually
        // within a block or so, but keep the same height and heading.
        if (rightStaff(staff)) {
            for (int i = 0; i < 2; ++i){
                FlyingMagmaEntity extraFlyingMagma = new FlyingMagmaEntity(worldIn, caster,
                        vector3d.x,
                        vector3d.y,
                        vector3d.z);
                extraFlyingMagma.setOwner(caster);
                extraFlyingMagma.setPosRaw(caster.getX() + worldIn.random.nextGaussian(), caster.getY() + 2.5, caster.getZ() + worldIn.random.nextGaussian());
                extraFlyingMagma.setDamage(damage);
                extraFlyingMagma.setExtraDamage(potency);
                extraFlyingMagma.setExplosionPower(potency + 2);
                worldIn.addFreshEntity(extraFlyingMagma);
            }
        }
        // The fire-charge sound plays once per cast, however many projectiles were spawned.
        playSound(worldIn, caster, SoundEvents.FIRECHARGE_USE);
    }
}
