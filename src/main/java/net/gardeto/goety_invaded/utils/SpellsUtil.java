/*
 * Every public method passes its arguments to spawn, together with a fire kind and an offset
 * table; the overloads without potency pass 0. spawn adds one fire entity per offset, shifting
 * only x and z and keeping the given y for every patch.
 */
package net.gardeto.goety_invaded.utils;

import com.Polarice3.Goety.common.entities.projectiles.Hellfire;
import com.Polarice3.Goety.common.entities.projectiles.MagicFire;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Places Goety's magic fire or hellfire at a position, owned by the caster: a single patch, a cross
 * of five, or a 4x4 square centred on the position. Potency makes each patch burn harder.
 */
public class SpellsUtil {
	/**
	 * Each row is an {x, z} offset from the target position.
	 */
	private static final double[][] SINGLE = {{0.0D, 0.0D}};
	private static final double[][] CROSS = {{0.0D, 0.0D}, {1.0D, 0.0D}, {-1.0D, 0.0D}, {0.0D, 1.0D}, {0.0D, -1.0D}};
	/**
	 * Filled in the static block below. i % 4 gives the column and integer i / 4 gives the row,
	 * each minus 1.5, so offsets run from -1.5 to 1.5 in steps of 1. For example, i = 6 gives
	 * {0.5, -0.5}. The grid is centred on the position with no patch exactly on it.
	 */
	private static final double[][] SQUARE = new double[16][];

	static {
		for (int i = 0; i < 16; ++i) {
			SQUARE[i] = new double[] {i % 4 - 1.5D, i / 4 - 1.5D};
		}
	}

	public static void spawnMagicFire(Level level, Vec3 pos, LivingEntity caster) {
		spawnMagicFire(level, pos, caster, 0);
	}

	public static void spawnMagicFire(Level level, Vec3 pos, LivingEntity caster, int potency) {
		spawn(level, pos, caster, potency, false, SINGLE);
	}

	public static void spawnCrossMagicFire(Level level, Vec3 pos, LivingEntity caster) {
		spawnCrossMagicFire(level, pos, caster, 0);
	}

	public static void spawnCrossMagicFire(Level level, Vec3 pos, LivingEntity caster, int potency) {
		spawn(level, pos, caster, potency, false, CROSS);
	}

	public static void spawn4x4MagicFire(Level level, Vec3 pos, LivingEntity caster, int potency) {
		spawn(level, pos, caster, potency, false, SQUARE);
	}

	public static void spawnHellfire(Level level, Vec3 pos, LivingEntity caster, int potency) {
		spawn(level, pos, caster, potency, true, SINGLE);
	}

	public static void spawnCrossHellfire(Level level, Vec3 pos, LivingEntity caster, int potency) {
		spawn(level, pos, caster, potency, true, CROSS);
	}

	public static void spawn4x4Hellfire(Level level, Vec3 pos, LivingEntity caster, int potency) {
		spawn(level, pos, caster, potency, true, SQUARE);
	}

	private static void spawn(Level level, Vec3 pos, LivingEntity caster, int potency, boolean hellfire, double[][] offsets) {
		for (double[] offset : offsets) {
			double x = pos.x + offset[0];
			double z = pos.z + offset[1];
			// The hellfire flag selects Hellfire over MagicFire. Both receive the caster and the
			// same potency.
			level.addFreshEntity(hellfire ? new Hellfire(level, x, pos.y, z, caster, potency) : new MagicFire(level, x, pos.y, z, caster, potency));
		}
	}
}
