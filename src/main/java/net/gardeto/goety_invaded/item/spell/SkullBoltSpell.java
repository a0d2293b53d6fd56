/*
 * Casts a skull bolt that flies along the caster's view. Soul cost, cast time and cooldown come
 * from GIConfiguration. SpellResult works out the final potency, builds the bolt with the look
 * vector as its heading, moves it clear of the caster, gives it the potency and adds it to the
 * world.
 */
package net.gardeto.goety_invaded.item.spell;

import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.Spell;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.utils.WandUtil;

import java.util.ArrayList;
import java.util.List;

import net.gardeto.goety_invaded.configuration.GIConfiguration;
import net.gardeto.goety_invaded.entity.SkullBoltEntity;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.phys.Vec3;

/**
 * Necromancy spell that shoots a skull bolt along the caster's view. The bolt heals and speeds up
 * undead allies and hurts and slows everything else; potency lengthens its effects.
 */
public class SkullBoltSpell extends Spell {
    @Override
    public int defaultSoulCost() {
        // Read from the config value on every call, not stored in the spell.
        return GIConfiguration.SKULL_BOLT_COST.get();
    }

    @Override
    public int defaultCastDuration() {
        return GIConfiguration.SKULL_BOLT_DURATION.get();
    }

    @Override
    public int defaultSpellCooldown() {
        return GIConfiguration.SKULL_BOLT_COOLDOWN.get();
    }

    @Override
    public SoundEvent CastingSound() {
        // Plays while the spell is being cast; the wither shot sound in SpellResult plays only
        // once the bolt is fired.
        return SoundEvents.EVOKER_PREPARE_ATTACK;
    }

    @Override
    public SpellType getSpellType() {
        return SpellType.NECROMANCY;
    }

    @Override
    public List<ResourceKey<Enchantment>> acceptedEnchantments() {
        List<ResourceKey<Enchantment>> list = new ArrayList<>();
        list.add(ModEnchantments.POTENCY);
        return list;
    }

    @Override
    public void SpellResult(ServerLevel worldIn, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        // Potency starts from the spell stats, and a focus that WandUtil.enchantedFocus accepts
        // adds its potency level on top; for example, a stat of 1 with level 2 gives 3.
        int potency = spellStat.getPotency();
        if (WandUtil.enchantedFocus(caster)) {
            potency += WandUtil.getPotencyLevel(caster);
        }
        // This unit-length look vector at partial tick 1 is used twice: as the bolt's heading and
        // as the one-block offset from the caster.
        Vec3 vector3d = caster.getViewVector(1.0F);
        SkullBoltEntity skullBolt = new SkullBoltEntity(worldIn, caster, vector3d.x, vector3d.y, vector3d.z);
        // Starts one block ahead of the caster's eyes so it does not begin inside the caster.
        skullBolt.setPosRaw(caster.getX() + vector3d.x, caster.getEyeY() - 0.2D + vector3d.y, caster.getZ() + vector3d.z);
        // The bolt carries the summed potency, which lengthens its effects.
        skullBolt.setPotency(potency);
        worldIn.addFreshEntity(skullBolt);
        this.playSound(worldIn, caster, SoundEvents.WITHER_SHOOT);
    }
}
