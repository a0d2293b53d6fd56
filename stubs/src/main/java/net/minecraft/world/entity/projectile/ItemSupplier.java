// Stand-in for Minecraft's ItemSupplier: an entity drawn as an item.
package net.minecraft.world.entity.projectile;

/**
 * The game declares getItem here; this stub declares none.
 */
public interface ItemSupplier {
}
