/*
 * Tightens Neollager training so the mod's spellcaster servants can only come from magic
 * neollagers, leaving other targets to the existing rules.
 */
package net.gardeto.goety_invaded.mixin;

import com.Polarice3.Goety.common.entities.ally.illager.AbstractIllagerServant;
import com.Polarice3.Goety.common.entities.ally.illager.Neollager;
import com.Polarice3.Goety.common.entities.neutral.Owned;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.gardeto.goety_invaded.entity.InvadedSpellcasterIllagerServant;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(Neollager.class)
public abstract class NeollagerMixin extends AbstractIllagerServant {
    public NeollagerMixin(EntityType<? extends Owned> type, Level worldIn) {
        super((EntityType) type, worldIn);
    }

    @Shadow public abstract boolean isMagic();

    // Spellcaster servants of this mod can only be trained from magic neollagers
    @ModifyReturnValue(method="canTrain", at= {@At("RETURN")})
    public boolean canTrain(boolean original, Level level, BlockPos pos, EntityType<? extends Mob> pEntityType) {
        // A throwaway instance is created only to test the target's class. If create returns null,
        // the instanceof test fails and the original result is kept.
        Mob mob = pEntityType.create(this.level());
        // The base AbstractIllagerServant check must pass first; when it fails the result is
        // false, whatever Neollager's own result was.
        if (super.canTrain(level, pos, pEntityType)) {
            if (mob instanceof InvadedSpellcasterIllagerServant) {
                return this.isMagic();
            }
            else return original;
        }
        else return false;
    }
}
