// Stand-in for Minecraft's Biome: only named by this mod (tags decide the checks).
package net.minecraft.world.level.biome;

public class Biome {
}
