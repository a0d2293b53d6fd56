// Stand-in for Minecraft's Blocks: only the blocks this mod names or its training builds use, registered under minecraft ids.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

/**
 * Blocks without a class of their own here are plain Blocks with default properties, so they lack
 * Minecraft's block classes, strengths and state properties such as facing or axis, and each one
 * with collision counts as a full cube.
 */
public final class Blocks {
	public static final Block AIR = register("air", new Block(Properties.of().noCollission().air()));
	public static final Block FIRE = register("fire", new FireBlock(Properties.of().noCollission()));
	public static final Block MAGMA_BLOCK = register("magma_block", new MagmaBlock(Properties.of()));
	public static final Block CAULDRON = register("cauldron", new AbstractCauldronBlock(Properties.of()));
	public static final Block BARREL = block("barrel");
	public static final Block BLACK_WOOL = block("black_wool");
	public static final Block BREWING_STAND = block("brewing_stand");
	public static final Block BROWN_WOOL = block("brown_wool");
	public static final Block CHAIN = block("chain");
	public static final Block COARSE_DIRT = block("coarse_dirt");
	public static final Block ENCHANTING_TABLE = block("enchanting_table");
	public static final Block GOLD_BLOCK = block("gold_block");
	public static final Block IRON_BLOCK = block("iron_block");
	public static final Block LILY_PAD = block("lily_pad");
	public static final Block NETHERRACK = block("netherrack");
	public static final Block RED_WOOL = block("red_wool");
	public static final Block SOUL_SAND = block("soul_sand");
	public static final Block SOUL_SOIL = block("soul_soil");
	public static final Block STONECUTTER = block("stonecutter");
	public static final Block OAK_PLANKS = block("oak_planks");
	public static final Block DARK_OAK_PLANKS = block("dark_oak_planks");
	public static final Block OAK_LOG = block("oak_log");
	public static final Block OAK_FENCE = block("oak_fence");
	/**
	 * Solid here, unlike Minecraft's banner, which has no collision.
	 */
	public static final Block WHITE_BANNER = block("white_banner");
	public static final Block COBBLESTONE = block("cobblestone");
	public static final Block BLACKSTONE = block("blackstone");
	public static final Block BOOKSHELF = block("bookshelf");
	public static final Block TORCH = register("torch", new TorchBlock(Properties.of().noCollission()));
	public static final Block WALL_TORCH = register("wall_torch", new WallTorchBlock(Properties.of().noCollission()));
	public static final Block SOUL_FIRE = register("soul_fire", new SoulFireBlock(Properties.of().noCollission()));
	public static final Block RED_MUSHROOM_BLOCK = register("red_mushroom_block", new MushroomBlock(Properties.of()));
	public static final Block SMOKER = register("smoker", new SmokerBlock(Properties.of()));
	public static final Block FLETCHING_TABLE = register("fletching_table", new FletchingTableBlock(Properties.of()));
	public static final Block LECTERN = register("lectern", new LecternBlock(Properties.of()));
	public static final Block CANDLE = register("candle", new CandleBlock(Properties.of()));

	private static Block block(String id) {
		return register(id, new Block(Properties.of()));
	}

	private static Block register(String id, Block block) {
		return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(id), block);
	}
}
