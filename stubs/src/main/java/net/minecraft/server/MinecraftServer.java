// Stand-in for Minecraft's MinecraftServer: only named by GameRules' setter.
package net.minecraft.server;

public class MinecraftServer {
}
