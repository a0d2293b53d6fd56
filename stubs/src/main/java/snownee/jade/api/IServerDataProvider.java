// Stand-in for Jade's IServerDataProvider: writes the server-side data the tooltip reads.
package snownee.jade.api;

import net.minecraft.nbt.CompoundTag;

public interface IServerDataProvider<T> extends IJadeProvider {
	void appendServerData(CompoundTag data, T accessor);
}
