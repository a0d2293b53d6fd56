// Stand-in for Goety's ModBlocks: the Goety blocks this mod uses.
package com.Polarice3.Goety.common.blocks;

import java.util.function.Supplier;

import com.google.common.base.Suppliers;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ModBlocks {
	public static final Supplier<Block> GRAVE_SOIL = Suppliers.memoize(() -> new Block(BlockBehaviour.Properties.of()));
}
