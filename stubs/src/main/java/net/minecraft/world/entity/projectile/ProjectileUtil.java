// Stand-in for Minecraft's ProjectileUtil: hit search along a move (first solid block or entity), hand and arrow helpers.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

public final class ProjectileUtil {
	public static HitResult getHitResultOnMoveVector(Entity projectile, Predicate<Entity> filter) {
		Vec3 from = projectile.position();
		Vec3 to = from.add(projectile.getDeltaMovement());
		Level level = projectile.level();
		HitResult hit = clipBlocks(level, from, to);
		if (hit.getType() != HitResult.Type.MISS) {
			to = hit.getLocation();
		}
		EntityHitResult entityHit = getEntityHitResult(level, projectile, from, to, projectile.getBoundingBox().expandTowards(projectile.getDeltaMovement()).inflate(1.0), filter);
		return entityHit != null ? entityHit : hit;
	}

	/** Steps along the segment; the first block with a collision shape stops it. */
	private static HitResult clipBlocks(Level level, Vec3 from, Vec3 to) {
		Vec3 move = to.subtract(from);
		// Any block with a non-empty collision shape counts as a full cube, tested at eight points
		// per block of travel; Minecraft's clip traces the exact shapes.
		int steps = Math.max(1, (int) Math.ceil(move.length() * 8.0));
		for (int i = 1; i <= steps; i++) {
			Vec3 at = from.add(move.scale((double) i / steps));
			BlockPos pos = BlockPos.containing(at.x, at.y, at.z);
			if (!level.getBlockState(pos).getCollisionShape(level, pos).isEmpty()) {
				// The face is guessed from the main axis of the move, not from the side actually
				// crossed.
				Direction face = Math.abs(move.y) >= Math.max(Math.abs(move.x), Math.abs(move.z)) ? (move.y > 0 ? Direction.DOWN : Direction.UP)
						: Math.abs(move.x) >= Math.abs(move.z) ? (move.x > 0 ? Direction.WEST : Direction.EAST) : (move.z > 0 ? Direction.NORTH : Direction.SOUTH);
				return new BlockHitResult(at, face, pos, false);
			}
		}
		return BlockHitResult.miss(to, Direction.UP, BlockPos.containing(to.x, to.y, to.z));
	}

	/** The entity nearest to the start whose box (grown by 0.3) the segment crosses. */
	@Nullable
	public static EntityHitResult getEntityHitResult(Level level, Entity projectile, Vec3 from, Vec3 to, AABB area, Predicate<Entity> filter) {
		double best = Double.MAX_VALUE;
		Entity found = null;
		Vec3 foundAt = null;
		for (Entity entity : level.getEntities(projectile, area, filter)) {
			Optional<Vec3> clip = entity.getBoundingBox().inflate(0.3).clip(from, to);
			if (clip.isPresent()) {
				double d = from.distanceToSqr(clip.get());
				if (d < best) {
					best = d;
					found = entity;
					foundAt = clip.get();
				}
			}
		}
		return found == null ? null : new EntityHitResult(found, foundAt);
	}

	public static InteractionHand getWeaponHoldingHand(LivingEntity entity, Predicate<Item> weapon) {
		return weapon.test(entity.getMainHandItem().getItem()) ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
	}

	public static AbstractArrow getMobArrow(LivingEntity shooter, ItemStack ammo, float velocity, @Nullable ItemStack weapon) {
		Arrow arrow = new Arrow(shooter.level(), shooter, ammo.copyWithCount(1), weapon);
		arrow.setBaseDamageFromMob(velocity);
		return arrow;
	}
}
