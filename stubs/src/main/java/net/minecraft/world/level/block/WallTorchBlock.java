// Stand-in for Minecraft's WallTorchBlock: only its type is checked by this mod.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class WallTorchBlock extends Block {
	public WallTorchBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
