// Stand-in for Minecraft's AbstractHurtingProjectile: flies straight, speeding up by its acceleration, hits what is on its way.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractHurtingProjectile extends Projectile {
	public double accelerationPower = 0.1;

	protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) {
		super(type, level);
	}

	protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, LivingEntity owner, Vec3 movement, Level level) {
		this(type, level);
		setPos(owner.position());
		setDeltaMovement(movement.normalize().scale(accelerationPower));
		setOwner(owner);
		setYRot(owner.getYRot());
		setXRot(owner.getXRot());
	}

	@Override
	public void tick() {
		super.tick();
		if (isRemoved()) {
			return;
		}
		if (getOwner() != null && getOwner().isRemoved()) {
			discard();
			return;
		}
		if (shouldBurn()) {
			igniteForSeconds(1.0F);
		}
		HitResult hit = ProjectileUtil.getHitResultOnMoveVector(this, this::canHitEntity);
		if (hit.getType() != HitResult.Type.MISS) {
			onHit(hit);
		}
		if (isRemoved()) {
			return;
		}
		Vec3 motion = getDeltaMovement();
		Vec3 next = position().add(motion);
		// Drag is always 0.95 here; Minecraft's uses a lower factor in water.
		setDeltaMovement(motion.add(motion.normalize().scale(accelerationPower)).scale(0.95F));
		setPos(next);
	}

	protected boolean shouldBurn() {
		return true;
	}

	@Override
	public boolean isPickable() {
		return true;
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.putDouble("acceleration_power", accelerationPower);
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		if (tag.contains("acceleration_power", 6)) {
			accelerationPower = tag.getDouble("acceleration_power");
		}
	}
}
