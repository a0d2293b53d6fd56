// Stand-in for Minecraft's MobSpawnType: only the spawn reasons used.
package net.minecraft.world.entity;

public enum MobSpawnType {
	SPAWN_EGG, MOB_SUMMONED
}
