package net.gardeto.goety_invaded.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Lingering cloud of an owned potion; its effects spare the owner and its allies.
 */
public class OwnedEffectCloud extends AreaEffectCloud {
    /**
     * addEffect stores effects here instead of on the base cloud. Because tick never calls super,
     * the base cloud's own ticking never runs.
     */
    private final List<MobEffectInstance> effects = new ArrayList<>();
    private int life;

    public OwnedEffectCloud(EntityType<? extends OwnedEffectCloud> type, Level level) {
        super(type, level);
    }

    @Override
    public void addEffect(MobEffectInstance effect) {
        this.effects.add(effect);
    }

    // After the wait time the effects apply every 20 ticks; it vanishes when its duration is over.
    @Override
    public void tick() {
        if (this.level().isClientSide) {
            return;
        }
        // Example: with a wait of 10 and a duration of 600, effects apply at life 20, 40, … 600,
        // and the cloud is removed at 611.
        if (++this.life > this.getWaitTime() + this.getDuration()) {
            this.discard();
        } else if (this.life > this.getWaitTime() && this.life % 20 == 0) {
            LivingEntity owner = this.getOwner();
            // The filter keeps the owner and its allies out of the effects.
            for (LivingEntity target : this.level().getEntitiesOfClass(LivingEntity.class, this.getBoundingBox(), entity -> !OwnedThrownPotion.spares(owner, entity))) {
                OwnedThrownPotion.applyEffects(this.effects, this, owner, target);
            }
        }
    }
}
