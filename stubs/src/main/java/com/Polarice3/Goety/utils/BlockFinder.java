// Stand-in for Goety's BlockFinder: counts enchanting power and lit candles around a position.
package com.Polarice3.Goety.utils;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class BlockFinder {
	/** Whether the enchanting power providers (bookshelves) within range add up to at least power. */
	public static boolean getNearbyEnchantPower(Level level, BlockPos pos, int range, int power) {
		return sum(level, pos, range, state -> state.is(BlockTags.ENCHANTMENT_POWER_PROVIDER) ? 1 : 0) >= power;
	}

	/** Whether at least count lit candles stand within range. */
	public static boolean getNearbyLitCandles(Level level, BlockPos pos, int range, int count) {
		return sum(level, pos, range, state -> state.hasProperty(BlockStateProperties.CANDLES) && state.getValue(BlockStateProperties.LIT)
				? state.getValue(BlockStateProperties.CANDLES) : 0) >= count;
	}

	private static int sum(Level level, BlockPos pos, int range, ToIntFunction<BlockState> value) {
		int total = 0;
		for (int x = -range; x <= range; ++x) {
			for (int y = -range; y <= range; ++y) {
				for (int z = -range; z <= range; ++z) {
					total += value.applyAsInt(level.getBlockState(pos.offset(x, y, z)));
				}
			}
		}
		return total;
	}
}
