// Stand-in for Minecraft's SmokerBlock: only its type is checked by this mod.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class SmokerBlock extends Block {
	public SmokerBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
