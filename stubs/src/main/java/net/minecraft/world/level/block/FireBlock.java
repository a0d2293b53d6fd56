// Stand-in for Minecraft's FireBlock: only its type is checked by this mod.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class FireBlock extends Block {
	public FireBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
