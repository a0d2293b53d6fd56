// Stand-in for Minecraft's LecternBlock: its type and whether it holds a book are checked by this mod.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class LecternBlock extends Block {
	public LecternBlock(BlockBehaviour.Properties properties) {
		super(properties);
		// Only has_book; Minecraft also sets facing and powered.
		registerDefaultState(defaultBlockState().setValue(BlockStateProperties.HAS_BOOK, false));
	}
}
