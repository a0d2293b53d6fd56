// Stand-in for Minecraft's Projectile: owner, shooting, and hit dispatch (onHit -> onHitEntity / onHitBlock).
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

public abstract class Projectile extends Entity {
	@Nullable
	private Entity owner;
	private boolean leftOwner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	public void setOwner(@Nullable Entity owner) {
		this.owner = owner;
	}

	@Nullable
	public Entity getOwner() {
		return owner;
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		if (owner != null) {
			tag.putUUID("Owner", owner.getUUID());
		}
		tag.putBoolean("LeftOwner", leftOwner);
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		// The saved Owner UUID is not read back, so a loaded projectile has no owner; Minecraft's
		// restores it.
		leftOwner = tag.getBoolean("LeftOwner");
	}

	@Override
	public void tick() {
		if (!leftOwner) {
			leftOwner = owner == null || !owner.getBoundingBox().inflate(1.0).intersects(getBoundingBox().expandTowards(getDeltaMovement()));
		}
		super.tick();
	}

	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
		Vec3 motion = new Vec3(x, y, z).normalize()
				.add(random.nextGaussian() * 0.0075 * inaccuracy, random.nextGaussian() * 0.0075 * inaccuracy, random.nextGaussian() * 0.0075 * inaccuracy)
				.scale(velocity);
		setDeltaMovement(motion);
		setYRot((float) (Mth.atan2(motion.x, motion.z) * Mth.RAD_TO_DEG));
		setXRot((float) (Mth.atan2(motion.y, motion.horizontalDistance()) * Mth.RAD_TO_DEG));
	}

	protected void onHit(HitResult result) {
		if (result.getType() == HitResult.Type.ENTITY) {
			onHitEntity((EntityHitResult) result);
		} else if (result.getType() == HitResult.Type.BLOCK) {
			onHitBlock((BlockHitResult) result);
		}
	}

	protected void onHitEntity(EntityHitResult result) {
	}

	protected void onHitBlock(BlockHitResult result) {
	}

	/** The owner can't be hit until the projectile has left it. */
	protected boolean canHitEntity(Entity target) {
		return target.isAlive() && target.isPickable() && !target.isSpectator() && (owner == null || leftOwner || target != owner);
	}
}
