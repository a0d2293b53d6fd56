// Stand-in for Jade's WailaCommonRegistration: keeps the server data providers and asks them for an entity's data.
package snownee.jade.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;

import snownee.jade.api.EntityAccessor;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.IWailaCommonRegistration;

public class WailaCommonRegistration implements IWailaCommonRegistration {
	private static final WailaCommonRegistration INSTANCE = new WailaCommonRegistration();
	private final List<Map.Entry<Class<? extends Entity>, IServerDataProvider<EntityAccessor>>> providers = new ArrayList<>();

	public static WailaCommonRegistration instance() {
		return INSTANCE;
	}

	@Override
	public void registerEntityDataProvider(IServerDataProvider<EntityAccessor> provider, Class<? extends Entity> entityClass) {
		this.providers.add(Map.entry(entityClass, provider));
	}

	/** The data every provider registered for the entity's class writes, as Jade's server sends it. */
	public CompoundTag serverData(Entity entity) {
		// The data is built in the same call that asks for it, with no server-to-client network
		// sync as in Jade.
		CompoundTag data = new CompoundTag();
		EntityAccessor accessor = new EntityAccessor(entity, data);
		for (Map.Entry<Class<? extends Entity>, IServerDataProvider<EntityAccessor>> entry : this.providers) {
			if (entry.getKey().isInstance(entity)) {
				entry.getValue().appendServerData(data, accessor);
			}
		}
		return data;
	}
}
