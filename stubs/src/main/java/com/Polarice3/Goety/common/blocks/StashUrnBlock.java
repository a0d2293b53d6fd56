// Stand-in for Goety's StashUrnBlock: only its type is tested.
package com.Polarice3.Goety.common.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class StashUrnBlock extends Block {
	public StashUrnBlock() {
		super(BlockBehaviour.Properties.of());
	}
}
