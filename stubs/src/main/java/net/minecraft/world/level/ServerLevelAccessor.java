// Stand-in for Minecraft's ServerLevelAccessor: only what this mod calls.
package net.minecraft.world.level;

import net.minecraft.util.RandomSource;

public interface ServerLevelAccessor extends LevelReader {
	RandomSource getRandom();
}
