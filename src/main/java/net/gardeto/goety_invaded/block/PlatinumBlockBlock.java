package net.gardeto.goety_invaded.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Plain storage block of platinum with no custom behaviour; the Marauder ritual counts it.
 */
public class PlatinumBlockBlock extends Block {
	public PlatinumBlockBlock() {
		// Hardness 5 and blast resistance 6. It drops only when mined with the proper tool.
		super(BlockBehaviour.Properties.of().strength(5.0F, 6.0F).requiresCorrectToolForDrops());
	}
}
