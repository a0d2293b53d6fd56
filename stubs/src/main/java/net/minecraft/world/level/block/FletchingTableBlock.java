// Stand-in for Minecraft's FletchingTableBlock: only its type is checked by this mod.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class FletchingTableBlock extends Block {
	public FletchingTableBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
