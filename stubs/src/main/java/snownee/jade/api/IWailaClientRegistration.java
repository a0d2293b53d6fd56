// Stand-in for Jade's IWailaClientRegistration: only what this mod calls.
package snownee.jade.api;

import net.minecraft.world.entity.Entity;

public interface IWailaClientRegistration {
	void registerEntityComponent(IEntityComponentProvider provider, Class<? extends Entity> entityClass);
}
