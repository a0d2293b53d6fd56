/*
 * Ill-type spell that places magic fire, or hellfire, where the caster is aiming. SpellResult
 * folds focus enchantments into range and potency, then picks a spot. An entity found by getTarget
 * wins; otherwise a block hit from rayTrace is used, and with neither nothing happens, not even
 * the completion sound. The fire layout depends on whether rightStaff or specialStaffs accepts the
 * staff. The fire kind depends on whether the caster wears the unholy set. All the spawning is
 * done by SpellsUtil helpers.
 */
package net.gardeto.goety_invaded.item.spell;

import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.Spell;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.utils.CuriosFinder;
import com.Polarice3.Goety.utils.WandUtil;

import fuzs.illagerinvasion.init.ModSoundEvents;

import java.util.ArrayList;
import java.util.List;

import net.gardeto.goety_invaded.configuration.GIConfiguration;
import net.gardeto.goety_invaded.utils.SpellsUtil;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class MagicFireSpell extends Spell {
    @Override
    public int defaultSoulCost() {
        return GIConfiguration.MAGIC_FIRE_COST.get();
    }

    @Override
    public int defaultCastDuration() {
        return GIConfiguration.MAGIC_FIRE_DURATION.get();
    }

    @Nullable
    @Override
    public SoundEvent CastingSound(LivingEntity entityLiving) {
        return ModSoundEvents.SORCERER_CAST_SOUND_EVENT.value();
    }

    @Override
    public int defaultSpellCooldown() {
        return GIConfiguration.MAGIC_FIRE_COOLDOWN.get();
    }

    @Override
    public SpellType getSpellType() {
        return SpellType.ILL;
    }

    @Override
    public List<ResourceKey<Enchantment>> acceptedEnchantments() {
        List<ResourceKey<Enchantment>> list = new ArrayList<>();
        list.add(ModEnchantments.POTENCY);
        list.add(ModEnchantments.RANGE);
        return list;
    }

    @Override
    public boolean specialStaffs(ItemStack staff, LivingEntity caster) {
        // Special staffs need both a Nether-type staff and the unholy set, so a Nether staff alone
        // falls through to the 4x4 branch.
        return typeStaff(staff, SpellType.NETHER) && CuriosFinder.hasUnholySet(caster);
    }

    @Override
    public void SpellResult(ServerLevel worldIn, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        int range = spellStat.getRange();
        int potency = spellStat.getPotency();
        if (WandUtil.enchantedFocus(caster)) {
            range += WandUtil.getRangeLevel(caster);
            potency += WandUtil.getPotencyLevel(caster);
        }
        // The ray trace runs every time, but its result is used only when no living target is
        // found.
        HitResult rayTraceResult = this.rayTrace(worldIn, caster, range, 3.0D);
        LivingEntity livingEntity = this.getTarget(caster, range);
        Vec3 pos = null;
        if (livingEntity != null) {
            pos = livingEntity.position();
        } else if (rayTraceResult instanceof BlockHitResult blockHitResult) {
            pos = blockHitResult.getLocation();
        }
        if (pos != null) {
            // A matching staff swaps the 4x4 patch for SpellsUtil's single-spot spawners, which
            // have a cross-shaped variant.
            if (this.rightStaff(staff) || this.specialStaffs(staff, caster)) {
                if (CuriosFinder.hasUnholySet(caster)) {
                    // nextFloat returns values in [0, 1), so about one cast in twenty takes the
                    // cross-shaped variant.
                    if (worldIn.random.nextFloat() <= 0.05F) {
                        SpellsUtil.spawnCrossHellfire(worldIn, pos, caster, potency);
                    } else {
                        SpellsUtil.spawnHellfire(worldIn, pos, caster, potency);
                    }
                } else {
                    if (worldIn.random.nextFloat() <= 0.05F) {
                        SpellsUtil.spawnCrossMagicFire(worldIn, pos, caster, potency);
                    } else {
                        SpellsUtil.spawnMagicFire(worldIn, pos, caster, potency);
                    }
                }
            } else {
                // Without a matching staff there is no random roll; the unholy set alone chooses
                // hellfire over magic fire for the 4x4 patch.
                if (CuriosFinder.hasUnholySet(caster)) {
                    SpellsUtil.spawn4x4Hellfire(worldIn, pos, caster, potency);
                } else {
                    SpellsUtil.spawn4x4MagicFire(worldIn, pos, caster, potency);
                }
            }
            // The completion sound sits inside the null check, so a cast that found no target or
            // block is silent.
            playSound(worldIn, caster, ModSoundEvents.SORCERER_COMPLETE_CAST_SOUND_EVENT.value());
        }
    }
}
