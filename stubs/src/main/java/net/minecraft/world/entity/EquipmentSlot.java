// Stand-in for Minecraft's EquipmentSlot: only the slots used.
package net.minecraft.world.entity;

public enum EquipmentSlot {
	MAINHAND, OFFHAND, CHEST, HEAD
}
