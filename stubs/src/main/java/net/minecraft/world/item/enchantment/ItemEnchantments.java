// Stand-in for Minecraft's ItemEnchantments: enchantment levels on an item stack.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.Holder;

/**
 * with keeps the larger level, like Minecraft's Mutable.upgrade, but lacks its cap of 255 and its
 * skipping of levels below one.
 */
public final class ItemEnchantments {
	public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());
	private final Map<Holder<Enchantment>, Integer> levels;

	ItemEnchantments(Map<Holder<Enchantment>, Integer> levels) {
		this.levels = levels;
	}

	public Set<Holder<Enchantment>> keySet() {
		return levels.keySet();
	}

	public int getLevel(Holder<Enchantment> enchantment) {
		return levels.getOrDefault(enchantment, 0);
	}

	public boolean isEmpty() {
		return levels.isEmpty();
	}

	public ItemEnchantments with(Holder<Enchantment> enchantment, int level) {
		Map<Holder<Enchantment>, Integer> copy = new LinkedHashMap<>(levels);
		copy.merge(enchantment, level, Math::max);
		return new ItemEnchantments(copy);
	}
}
