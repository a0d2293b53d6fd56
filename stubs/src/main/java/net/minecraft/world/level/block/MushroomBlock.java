// Stand-in for Minecraft's MushroomBlock: only its type is checked by this mod.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class MushroomBlock extends Block {
	public MushroomBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
