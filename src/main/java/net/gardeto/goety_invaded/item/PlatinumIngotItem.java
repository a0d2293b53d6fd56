/*
 * Plain item registered with default properties and no behaviour of its own.
 */
package net.gardeto.goety_invaded.item;

import net.minecraft.world.item.Item;

public class PlatinumIngotItem extends Item {
    public PlatinumIngotItem() {
        super(new Properties());
    }
}
