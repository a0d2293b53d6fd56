/*
 * Tests Goety's ModIllagerType rituals against the mod's servant builds. builds gives each servant
 * an optional biome or night condition and the blocks and counts it needs; build places them in a
 * fresh level around POS, able to drop the condition or leave one count a block short. The tests
 * check that getIllager names a servant only for a complete build, and that mobCanTrainTo admits
 * only the right mobs for a build.
 */
package net.gardeto.goety_invaded;

import static net.gardeto.goety_invaded.init.GoetyInvadedModEntities.*;
import static net.minecraft.world.level.block.Blocks.*;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;
import static org.junit.jupiter.api.Assertions.*;

import com.Polarice3.Goety.common.blocks.ModBlocks;
import com.Polarice3.Goety.common.entities.ModEntityType;
import com.Polarice3.Goety.common.entities.ally.illager.Neollager;
import com.Polarice3.Goety.common.entities.ally.illager.train.ModIllagerType;
import java.util.function.Supplier;
import net.gardeto.goety_invaded.init.GoetyInvadedModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

class RitualsTest {
	static {
		TestGame.level(); // the start first: registered types and platinum block
	}

	static final ModIllagerType TYPE = new ModIllagerType();
	static final BlockPos POS = new BlockPos(0, 0, 0);

	// {servant, biome or "night", then block and count pairs}
	static Object[][] builds() {
		// Entries are a Block or, where a property matters, a BlockState; build handles both.
		return new Object[][] {
			{INQUISITOR_SERVANT, null, BLACK_WOOL, 12, CHAIN, 8, IRON_BLOCK, 2, COBBLESTONE, 32, BARREL, 2, STONECUTTER, 1},
			{BASHER_SERVANT, null, OAK_PLANKS, 32, WHITE_BANNER, 2, TORCH, 2, WALL_TORCH, 2, GOLD_BLOCK, 1},
			{ALCHEMIST_SERVANT, "swamp", CAULDRON, 4, LILY_PAD, 8, OAK_FENCE, 16, OAK_PLANKS, 24, RED_MUSHROOM_BLOCK, 4, BREWING_STAND, 2},
			{MARAUDER_SERVANT, null, BROWN_WOOL, 16, OAK_LOG, 16, GoetyInvadedModBlocks.PLATINUM_BLOCK.get(), 1},
			{PROVOKER_SERVANT, "taiga", BROWN_WOOL, 16, OAK_PLANKS, 32, OAK_LOG, 16, SMOKER, 2, FLETCHING_TABLE, 1},
			{FIRECALLER_SERVANT, "desert", BLACKSTONE, 32, OAK_LOG, 4, MAGMA_BLOCK, 8, FIRE, 8, NETHERRACK, 16},
			{NECROMANCER_SERVANT, "night", ModBlocks.SHADE_STONE.get(), 32, COARSE_DIRT, 16, SOUL_FIRE, 4, SOUL_SAND, 6, SOUL_SOIL, 6, ModBlocks.GRAVE_SOIL.get(), 8},
			{ARCHIVIST_SERVANT, null, WHITE_BANNER, 4, RED_WOOL, 16, BOOKSHELF, 24, LECTERN.defaultBlockState().setValue(HAS_BOOK, true), 1, ENCHANTING_TABLE, 1},
			{SORCERER_SERVANT, "dark_forest", DARK_OAK_PLANKS, 48, BROWN_WOOL, 32, CANDLE.defaultBlockState().setValue(CANDLES, 4).setValue(LIT, true), 8, CAULDRON, 1, ModBlocks.STASH_URN.get(), 2}};
	}

	// Places the build around POS; skip = index of the condition or count left one short (-1: none)
	static ServerLevel build(Object[] build, int skip) {
		ServerLevel level = TestGame.level();
		String when = (String) build[1];
		// skip 1 is the condition slot, so the biome or night time is left unset.
		if (when != null && skip != 1) {
			if (when.equals("night"))
				level.setDayTime(18000);
			else
				level.setBiome(ResourceKey.create(Registries.BIOME, ResourceLocation.parse(when)));
		}
		// n counts every placed block: x and z fill a 9 by 9 layer from -4 to 4 and y climbs one
		// layer each 81 blocks from -4, so n 81 lands at -4,-3,-4 and every build here stays
		// within 4 of POS on each axis.
		for (int i = 2, n = 0; i < build.length; i += 2)
			for (int j = i + 1 == skip ? 1 : 0; j < (int) build[i + 1]; j++, n++)
				level.setBlock(POS.offset(n % 9 - 4, n / 81 - 4, n / 9 % 9 - 4), build[i] instanceof Block k ? k.defaultBlockState() : (BlockState) build[i], 3);
		return level;
	}

	@Test
	void eachBuildNamesItsServantOnlyWhenComplete() {
		for (Object[] build : builds())
			for (int skip = -1; skip < build.length; skip += 2)
				assertEquals(skip < 0 || build[skip] == null ? ((Supplier<?>) build[0]).get() : null, TYPE.getIllager(build(build, skip), POS, 4), build[0] + " " + skip);
	}

	@Test
	void onlyVindicatorsTrainIntoInquisitorOrBasherOnlyPillagersIntoMarauder() {
		Object[][] builds = builds();
		// Letter pairs for builds 0, 1, 3 and 4 (inquisitor, basher, marauder, provoker),
		// vindicator first then pillager: vindicators train into the inquisitor and basher, only
		// the pillager into the marauder, and both into the provoker.
		String expected = "TFTFFTTT";
		for (int i = 0; i < 8; i += 2) {
			ServerLevel level = build(builds[new int[] {0, 1, 3, 4}[i / 2]], -1);
			assertEquals(expected.charAt(i) == 'T', TYPE.mobCanTrainTo(TestGame.spawn(level, ModEntityType.VINDICATOR_SERVANT, 0, 9, 0), level, POS, 4));
			assertEquals(expected.charAt(i + 1) == 'T', TYPE.mobCanTrainTo(TestGame.spawn(level, ModEntityType.PILLAGER_SERVANT, 0, 9, 0), level, POS, 4));
		}
	}

	@Test
	void neollagerTrainsIntoSpellcasterOnlyWhenMagic() {
		Object[][] builds = builds();
		ServerLevel sorcerer = build(builds[8], -1), alchemist = build(builds[2], -1);
		// A neollager can train toward the alchemist build but not the sorcerer's until it is
		// magic, and becoming hostile then blocks the sorcerer build again.
		Neollager neollager = new Neollager(ModEntityType.PILLAGER_SERVANT.get(), sorcerer);
		assertTrue(TYPE.mobCanTrainTo(neollager, alchemist, POS, 4));
		assertFalse(TYPE.mobCanTrainTo(neollager, sorcerer, POS, 4));
		neollager.setMagic(true);
		assertTrue(TYPE.mobCanTrainTo(neollager, sorcerer, POS, 4));
		neollager.setHostile(true);
		assertFalse(TYPE.mobCanTrainTo(neollager, sorcerer, POS, 4));
	}
}
