// Stand-in for Minecraft's EntityDataAccessor: id plus serializer of a synced value.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
	public int getId() {
		return id;
	}
}
