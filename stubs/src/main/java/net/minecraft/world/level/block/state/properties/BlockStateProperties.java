// Stand-in for Minecraft's BlockStateProperties: only what this mod calls.
package net.minecraft.world.level.block.state.properties;

public final class BlockStateProperties {
	public static final BooleanProperty HAS_BOOK = BooleanProperty.create("has_book");
	public static final BooleanProperty LIT = BooleanProperty.create("lit");
	public static final IntegerProperty CANDLES = IntegerProperty.create("candles", 1, 4);
}
