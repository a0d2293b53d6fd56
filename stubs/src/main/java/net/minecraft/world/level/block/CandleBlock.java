// Stand-in for Minecraft's CandleBlock: a candle's state, how many stand in it and whether they are lit.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class CandleBlock extends Block {
	public CandleBlock(BlockBehaviour.Properties properties) {
		super(properties);
		// No waterlogged property, unlike Minecraft.
		registerDefaultState(defaultBlockState().setValue(BlockStateProperties.CANDLES, 1).setValue(BlockStateProperties.LIT, false));
	}
}
