// Stand-in for Minecraft's LootTable: only named by this mod (no loot is rolled).
package net.minecraft.world.level.storage.loot;

public class LootTable {
}
