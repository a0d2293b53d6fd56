// Stand-in for Goety's RitualChecker: counts the blocks within range of a position that pass a test.
package com.Polarice3.Goety.common.ritual;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class RitualChecker {
	private final Level level;
	private final BlockPos pos;
	private final Predicate<BlockState> valid;
	private final int range;
	private final int extraHeight;
	private List<BlockState> states;

	/** Looks at blocks up to range away on each axis (range + extraHeight up and down) that also pass valid. */
	public RitualChecker(Level level, BlockPos pos, Predicate<BlockState> valid, int range, int extraHeight) {
		this.level = level;
		this.pos = pos;
		this.valid = valid;
		this.range = range;
		this.extraHeight = extraHeight;
	}

	public boolean hasBlocks(Predicate<BlockState> test, int count) {
		if (this.states == null) {
			this.states = new ArrayList<>();
			int height = this.range + this.extraHeight;
			for (int x = -this.range; x <= this.range; ++x) {
				for (int y = -height; y <= height; ++y) {
					for (int z = -this.range; z <= this.range; ++z) {
						BlockState state = this.level.getBlockState(this.pos.offset(x, y, z));
						if (!state.isAir() && this.valid.test(state)) {
							this.states.add(state);
						}
					}
				}
			}
		}
		return this.states.stream().filter(test).count() >= count;
	}
}
