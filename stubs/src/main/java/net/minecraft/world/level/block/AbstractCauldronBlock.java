// Stand-in for Minecraft's AbstractCauldronBlock: only its type is checked by this mod.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Concrete here; Minecraft's class is abstract.
 */
public class AbstractCauldronBlock extends Block {
	public AbstractCauldronBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
