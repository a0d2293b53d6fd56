// Stand-in for Minecraft's SoulFireBlock: only its type is checked by this mod.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class SoulFireBlock extends Block {
	public SoulFireBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
