/*
 * Creates the block register for the goety_invaded namespace and adds one block, platinum_block,
 * whose instance the PlatinumBlockBlock constructor builds when the register is processed.
 */
package net.gardeto.goety_invaded.init;

import net.gardeto.goety_invaded.block.PlatinumBlockBlock;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class GoetyInvadedModBlocks {
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("goety_invaded");
	public static final DeferredBlock<Block> PLATINUM_BLOCK = REGISTRY.register("platinum_block", PlatinumBlockBlock::new);
}
