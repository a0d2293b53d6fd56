// Stand-in for Jade's IWailaPlugin: only what this mod overrides.
package snownee.jade.api;

public interface IWailaPlugin {
	default void register(IWailaCommonRegistration registration) {
	}

	default void registerClient(IWailaClientRegistration registration) {
	}
}
