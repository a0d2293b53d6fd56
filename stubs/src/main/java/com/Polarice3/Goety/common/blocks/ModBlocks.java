// Stand-in for Goety's ModBlocks: the Goety blocks this mod uses or its training builds need.
package com.Polarice3.Goety.common.blocks;

import java.util.function.Supplier;

import com.google.common.base.Suppliers;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ModBlocks {
	public static final Supplier<Block> GRAVE_SOIL = register("grave_soil", () -> new Block(BlockBehaviour.Properties.of()));
	public static final Supplier<Block> SHADE_STONE = register("shade_stone", () -> new Block(BlockBehaviour.Properties.of()));
	public static final Supplier<Block> STASH_URN = register("stash_urn", StashUrnBlock::new);

	private static Supplier<Block> register(String id, Supplier<Block> block) {
		// The block is added to the registry only on the first get, unlike Goety, which registers
		// every block at start-up.
		return Suppliers.memoize(() -> Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.fromNamespaceAndPath("goety", id), block.get()));
	}
}
