// Stand-in for Jade's IEntityComponentProvider: adds lines to an entity's tooltip.
package snownee.jade.api;

import snownee.jade.api.config.IPluginConfig;

public interface IEntityComponentProvider extends IJadeProvider {
	void appendTooltip(ITooltip tooltip, EntityAccessor accessor, IPluginConfig config);
}
