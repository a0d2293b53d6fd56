// Stand-in for Minecraft's MagmaBlock: only its type is checked by this mod.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class MagmaBlock extends Block {
	public MagmaBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
