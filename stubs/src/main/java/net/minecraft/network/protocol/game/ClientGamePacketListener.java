// Stand-in for Minecraft's ClientGamePacketListener: only what this mod names.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
