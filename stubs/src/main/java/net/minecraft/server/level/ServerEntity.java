// Stand-in for Minecraft's ServerEntity: only what this mod names.
package net.minecraft.server.level;

public class ServerEntity {
}
