/*
 * A thrown potion whose splash and lingering cloud leave out its owner and the owner's allies. On
 * the server, onHit reads the potion's effects. A lingering potion spawns an OwnedEffectCloud that
 * carries those effects and the owner. Any other potion applies them at once to each living entity
 * in a box around the impact that spares does not exclude, and then adds extraDamage. spares and
 * applyEffects are package-level so that the cloud uses the same ally test and the same way of
 * applying effects. After any hit, the projectile discards itself.
 */
package net.gardeto.goety_invaded.entity;

import com.Polarice3.Goety.utils.MobUtil;

import net.gardeto.goety_invaded.init.GoetyInvadedModEntities;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

import org.jetbrains.annotations.Nullable;

/**
 * Thrown potion keeping its thrower as owner; its splash and lingering cloud spare the owner and
 * its allies.
 */
public class OwnedThrownPotion extends ThrownPotion {
    /**
     * Stays 0 unless setExtraDamage is called, and only values above 0 add a second hit.
     */
    private float extraDamage;

    public OwnedThrownPotion(EntityType<? extends OwnedThrownPotion> type, Level level) {
        super(type, level);
    }

    public OwnedThrownPotion(Level level, LivingEntity owner) {
        this(GoetyInvadedModEntities.OWNED_POTION.get(), level);
        this.setOwner(owner);
        // Starts just below the owner's eye height.
        this.setPos(owner.getX(), owner.getEyeY() - 0.1D, owner.getZ());
    }

    public void setExtraDamage(float extraDamage) {
        this.extraDamage = extraDamage;
    }

    @Override
    protected void onHit(HitResult result) {
        if (this.level().isClientSide) {
            return;
        }
        Entity owner = this.getOwner();
        // An item with no potion contents yields no effects, yet a splash still reaches
        // extraDamage and a lingering potion still spawns an empty cloud.
        Iterable<MobEffectInstance> effects = this.getItem().getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY).getAllEffects();
        if (this.getItem().is(Items.LINGERING_POTION)) {
            OwnedEffectCloud cloud = new OwnedEffectCloud(GoetyInvadedModEntities.OWNED_EFFECT_CLOUD.get(), this.level());
            cloud.setPos(this.getX(), this.getY(), this.getZ());
            // A thrower that is not living leaves the cloud ownerless, and an ownerless cloud
            // spares nobody.
            if (owner instanceof LivingEntity livingOwner) {
                cloud.setOwner(livingOwner);
            }
            effects.forEach(cloud::addEffect);
            this.level().addFreshEntity(cloud);
        } else {
            // The box reaches 4 blocks out horizontally and 2 blocks vertically beyond the
            // potion's own bounding box.
            for (LivingEntity target : this.level().getEntitiesOfClass(LivingEntity.class, this.getBoundingBox().inflate(4.0D, 2.0D, 4.0D), entity -> !spares(owner, entity))) {
                applyEffects(effects, this, owner, target);
                if (this.extraDamage > 0.0F) {
                    // On top of the potion's own harm, which just set the hurt cooldown.
                    target.invulnerableTime = 0;
                    // The hit is attributed to the owner through indirectMagic, with the potion as
                    // the direct source.
                    target.hurt(this.damageSources().indirectMagic(this, owner), this.extraDamage);
                }
            }
        }
        this.discard();
    }

    static boolean spares(@Nullable Entity owner, Entity entity) {
        // With a null owner every entity is hit, so an ownerless potion harms all entities in
        // range.
        return owner != null && (entity == owner || MobUtil.areAllies(owner, entity));
    }

    static void applyEffects(Iterable<MobEffectInstance> effects, Entity source, @Nullable Entity owner, LivingEntity target) {
        for (MobEffectInstance effect : effects) {
            MobEffect mobEffect = effect.getEffect().value();
            if (mobEffect.isInstantenous()) {
                // Instant effects are always applied at strength 1.0, whatever the entity's
                // distance from the impact.
                mobEffect.applyInstantenousEffect(source, owner, target, effect.getAmplifier(), 1.0D);
            } else {
                // Each target gets a copy of the effect, so one target's effect instance is not
                // the same object another target receives; the owner is passed as the effect's
                // source.
                target.addEffect(new MobEffectInstance(effect), owner);
            }
        }
    }
}
