// Stand-in for Minecraft's LecternBlock: only its type is checked by this mod.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class LecternBlock extends Block {
	public LecternBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
