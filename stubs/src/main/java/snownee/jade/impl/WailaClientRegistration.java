// Stand-in for Jade's WailaClientRegistration: keeps the tooltip components and builds the lines an entity shows.
package snownee.jade.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

import snownee.jade.api.EntityAccessor;
import snownee.jade.api.IEntityComponentProvider;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.config.IPluginConfig;

public class WailaClientRegistration implements IWailaClientRegistration {
	private static final WailaClientRegistration INSTANCE = new WailaClientRegistration();
	private final List<Map.Entry<Class<? extends Entity>, IEntityComponentProvider>> components = new ArrayList<>();

	public static WailaClientRegistration instance() {
		return INSTANCE;
	}

	@Override
	public void registerEntityComponent(IEntityComponentProvider provider, Class<? extends Entity> entityClass) {
		this.components.add(Map.entry(entityClass, provider));
	}

	/** The tooltip lines shown while looking at the entity, from the server data of WailaCommonRegistration. */
	public List<Component> tooltip(Entity entity) {
		List<Component> lines = new ArrayList<>();
		EntityAccessor accessor = new EntityAccessor(entity, WailaCommonRegistration.instance().serverData(entity));
		// An empty config, so providers read no plugin options here, unlike Jade, which supplies
		// the user's settings.
		IPluginConfig config = new IPluginConfig() {
		};
		for (Map.Entry<Class<? extends Entity>, IEntityComponentProvider> entry : this.components) {
			if (entry.getKey().isInstance(entity)) {
				entry.getValue().appendTooltip(lines::add, accessor, config);
			}
		}
		return lines;
	}
}
