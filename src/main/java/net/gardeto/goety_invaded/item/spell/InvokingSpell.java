package net.gardeto.goety_invaded.item.spell;

import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.Spell;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.utils.WandUtil;

import fuzs.illagerinvasion.init.ModSoundEvents;

import java.util.ArrayList;
import java.util.List;

import net.gardeto.goety_invaded.entity.InvokerFangs;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.phys.Vec3;

/**
 * Ill spell that conjures invoker fangs toward the target, or along the view when there is none: a
 * ring around the caster when the target is within 3 blocks, otherwise a line (three lines with an
 * ill staff). The config has no section for this spell, so cost, cast time and cooldown are fixed
 * here; cast time and cooldown match the Invoker servant's own fang cast (40 and 100 ticks).
 */
public class InvokingSpell extends Spell {
    @Override
    public int defaultSoulCost() {
        return 16;
    }

    @Override
    public int defaultCastDuration() {
        return 40;
    }

    @Override
    public int defaultSpellCooldown() {
        return 100;
    }

    @Override
    public SoundEvent CastingSound(LivingEntity entityLiving) {
        return ModSoundEvents.INVOKER_FANGS_CAST_SOUND_EVENT.value();
    }

    @Override
    public SpellType getSpellType() {
        return SpellType.ILL;
    }

    @Override
    public List<ResourceKey<Enchantment>> acceptedEnchantments() {
        List<ResourceKey<Enchantment>> list = new ArrayList<>();
        list.add(ModEnchantments.RANGE);
        return list;
    }

    @Override
    public void SpellResult(ServerLevel worldIn, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        // The Range enchantment on the focus adds its level to the spell's base range.
        int range = spellStat.getRange();
        if (WandUtil.enchantedFocus(caster)) {
            range += WandUtil.getRangeLevel(caster);
        }
        LivingEntity target = this.getTarget(caster, range);
        float yaw;
        // With no target, the floor is searched from 2 blocks below to 1 block above the caster's
        // feet.
        double minY = caster.getY() - 2.0D;
        double maxY = caster.getY() + 1.0D;
        if (target != null) {
            // atan2(dz, dx) gives the angle from +X toward +Z, which matches cos for x and sin for
            // z in the placements below.
            yaw = (float) Mth.atan2(target.getZ() - caster.getZ(), target.getX() - caster.getX());
            // With a target, the search spans both heights, so fangs still reach a target above or
            // below the caster.
            minY = Math.min(target.getY(), caster.getY());
            maxY = Math.max(target.getY(), caster.getY()) + 1.0D;
        } else {
            Vec3 look = caster.getViewVector(1.0F);
            yaw = (float) Mth.atan2(look.z, look.x);
        }
        // 9 is 3 squared, which gives the 3-block threshold without a square root.
        if (target != null && caster.distanceToSqr(target) < 9.0D) {
            // Close targets get a ring of five, then a delayed ring of eight.
            for (int i = 0; i < 5; ++i) {
                // Steps of 0.4π (72°) place five fangs evenly around a full circle, 1.5 blocks
                // out.
                float fangYaw = yaw + i * Mth.PI * 0.4F;
                this.conjureFangs(worldIn, caster, caster.getX() + Mth.cos(fangYaw) * 1.5D, caster.getZ() + Mth.sin(fangYaw) * 1.5D, minY, maxY, fangYaw, 0);
            }
            for (int i = 0; i < 8; ++i) {
                // Steps of 45° at radius 2.5, turned by 1.2566371 (0.4π) so this ring is offset
                // from the first. Warmup 3 makes it strike later.
                float fangYaw = yaw + i * Mth.PI * 2.0F / 8.0F + 1.2566371F;
                this.conjureFangs(worldIn, caster, caster.getX() + Mth.cos(fangYaw) * 2.5D, caster.getZ() + Mth.sin(fangYaw) * 2.5D, minY, maxY, fangYaw, 3);
            }
        } else {
            // One fang every 1.25 blocks up to the range, each one tick later than the last.
            float[] spreads = this.rightStaff(staff) ? new float[] {0.0F, 0.4F, -0.4F} : new float[] {0.0F};
            // Capped at 16 fangs. Range 10 gives 8, range 30 would give 24 but stops at 16, and a
            // range under 1.25 gives none.
            int count = Math.min(16, (int) (range / 1.25D));
            for (float spread : spreads) {
                for (int i = 0; i < count; ++i) {
                    double distance = 1.25D * (i + 1);
                    // The spread moves only the position. Every fang faces the centre yaw, and
                    // warmup i makes farther fangs strike later.
                    this.conjureFangs(worldIn, caster, caster.getX() + Mth.cos(yaw + spread) * distance, caster.getZ() + Mth.sin(yaw + spread) * distance, minY, maxY, yaw, i);
                }
            }
        }
        // Plays even when no fang found a floor.
        this.playSound(worldIn, caster, ModSoundEvents.INVOKER_COMPLETE_CAST_SOUND_EVENT.value());
    }

    /**
     * Searches down from maxY to one block below minY for a block with a sturdy top and puts the
     * fang on it; nothing is placed when there is no floor.
     */
    private void conjureFangs(ServerLevel worldIn, LivingEntity caster, double x, double z, double minY, double maxY, float yaw, int warmup) {
        // Starts at maxY and steps down one block at a time. For minY 64.0, the lowest floor
        // tested is y 62, which puts the fang at y 63.
        BlockPos blockPos = BlockPos.containing(x, maxY, z);
        do {
            BlockPos belowPos = blockPos.below();
            if (worldIn.getBlockState(belowPos).isFaceSturdy(worldIn, belowPos, Direction.UP)) {
                // The fang's y is the top face of the sturdy block below it.
                worldIn.addFreshEntity(InvokerFangs.create(worldIn, x, blockPos.getY(), z, yaw, warmup, caster));
                return;
            }
            blockPos = belowPos;
        } while (blockPos.getY() >= Mth.floor(minY) - 1);
    }
}
