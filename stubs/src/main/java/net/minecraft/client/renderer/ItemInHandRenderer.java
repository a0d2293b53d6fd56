// Stand-in for Minecraft's ItemInHandRenderer: handed to the held-item layer; held items are not drawn.
package net.minecraft.client.renderer;

public class ItemInHandRenderer {
}
