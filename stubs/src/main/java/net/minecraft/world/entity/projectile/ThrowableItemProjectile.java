// Stand-in for Minecraft's ThrowableItemProjectile: carries an item, falls (getDefaultGravity per tick) and slows as it flies, hits what is on its way.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableItemProjectile extends Projectile implements ItemSupplier {
	private ItemStack item = ItemStack.EMPTY;

	protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
		super(type, level);
	}

	protected abstract Item getDefaultItem();

	public void setItem(ItemStack item) {
		this.item = item.copyWithCount(1);
	}

	public ItemStack getItem() {
		return item.isEmpty() ? new ItemStack(getDefaultItem()) : item;
	}

	@Override
	public void tick() {
		super.tick();
		if (isRemoved()) {
			return;
		}
		HitResult hit = ProjectileUtil.getHitResultOnMoveVector(this, this::canHitEntity);
		if (hit.getType() != HitResult.Type.MISS) {
			onHit(hit);
		}
		if (isRemoved()) {
			return;
		}
		Vec3 motion = getDeltaMovement();
		setPos(position().add(motion));
		// Drag is always 0.99 here; Minecraft's uses 0.8 in water.
		setDeltaMovement(motion.scale(0.99).add(0.0, isNoGravity() ? 0.0 : -getDefaultGravity(), 0.0));
	}

	protected double getDefaultGravity() {
		return 0.03;
	}
}
