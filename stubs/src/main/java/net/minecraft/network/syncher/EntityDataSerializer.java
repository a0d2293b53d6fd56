// Stand-in for Minecraft's EntityDataSerializer: a typed marker for synced values.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
