// Stand-in for Minecraft's AbstractArrow: falls and slows as it flies, deals speed x base damage on an entity, sticks in blocks.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractArrow extends Projectile {
	private double baseDamage = 2.0;
	protected boolean inGround;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	/**
	 * pickupItemStack and firedFromWeapon are ignored; Minecraft's arrow keeps the pickup stack
	 * and weapon.
	 */
	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
		this(type, level);
		setPos(owner.getX(), owner.getEyeY() - 0.1, owner.getZ());
		setOwner(owner);
	}

	public double getBaseDamage() {
		return baseDamage;
	}

	public void setBaseDamage(double baseDamage) {
		this.baseDamage = baseDamage;
	}

	/** 2 x velocity plus the mean of the game's random difficulty bonus. */
	public void setBaseDamageFromMob(float velocity) {
		setBaseDamage(velocity * 2.0F + level().getDifficulty().getId() * 0.11);
	}

	@Override
	public void tick() {
		super.tick();
		// A stuck arrow does nothing more here; Minecraft's despawns after a while in the ground.
		if (isRemoved() || inGround) {
			return;
		}
		HitResult hit = ProjectileUtil.getHitResultOnMoveVector(this, this::canHitEntity);
		if (hit.getType() != HitResult.Type.MISS) {
			onHit(hit);
		}
		if (isRemoved() || inGround) {
			return;
		}
		Vec3 motion = getDeltaMovement();
		setPos(position().add(motion));
		setDeltaMovement(motion.scale(0.99).add(0.0, -0.05, 0.0));
	}

	@Override
	protected void onHitEntity(EntityHitResult result) {
		Entity target = result.getEntity();
		// No critical-hit bonus is added here, unlike Minecraft's arrow.
		int damage = Mth.ceil(Mth.clamp(getDeltaMovement().length() * baseDamage, 0.0, Integer.MAX_VALUE));
		Entity owner = getOwner();
		DamageSource source = damageSources().arrow(this, owner != null ? owner : this);
		if (target.hurt(source, (float) damage)) {
			discard();
		} else {
			setDeltaMovement(getDeltaMovement().scale(-0.1));
		}
	}

	@Override
	protected void onHitBlock(BlockHitResult result) {
		setPos(result.getLocation());
		setDeltaMovement(Vec3.ZERO);
		inGround = true;
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.putDouble("damage", baseDamage);
		tag.putBoolean("inGround", inGround);
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		if (tag.contains("damage", 99)) {
			baseDamage = tag.getDouble("damage");
		}
		inGround = tag.getBoolean("inGround");
	}
}
