// Stand-in for Minecraft's BlockState: a block plus its property values.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.TagLoader;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Values sit in a plain map, so setValue takes any property or value, where Minecraft throws for a
 * property the block does not define or a value out of its range.
 */
public class BlockState {
	private final Block block;
	private final Map<Property<?>, Comparable<?>> values;

	public BlockState(Block block) {
		this(block, Map.of());
	}

	private BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
		this.block = block;
		this.values = values;
	}

	public Block getBlock() {
		return block;
	}

	public boolean is(Block other) {
		return block == other;
	}

	public boolean is(TagKey<Block> tag) {
		return TagLoader.contains(tag, BuiltInRegistries.BLOCK.getKey(block));
	}

	public boolean isAir() {
		return block.properties.isAir;
	}

	public boolean hasProperty(Property<?> property) {
		return values.containsKey(property);
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T getValue(Property<T> property) {
		Object v = values.get(property);
		if (v == null)
			throw new IllegalArgumentException("No property " + property.getName() + " on " + block);
		return (T) v;
	}

	public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
		Map<Property<?>, Comparable<?>> copy = new HashMap<>(values);
		copy.put(property, value);
		return new BlockState(block, Map.copyOf(copy));
	}

	/**
	 * Every collidable block is a full cube here, unlike Minecraft's per-block shapes.
	 */
	public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
		return block.properties.hasCollision && !isAir() ? VoxelShape.block() : VoxelShape.empty();
	}

	public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction face) {
		return !getCollisionShape(level, pos).isEmpty();
	}
}
