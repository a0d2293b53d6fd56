// Stand-in for Minecraft's Enchantment: only named by this mod (keys pick enchantments).
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
