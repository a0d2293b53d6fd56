// Stand-in for FML's ModContainer: a mod's id and the configs it registers.
package net.neoforged.fml;

import net.neoforged.fml.config.ConfigTracker;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
	private final String modId;

	public ModContainer(String modId) {
		this.modId = modId;
	}

	public String getModId() {
		return modId;
	}

	public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
		ConfigTracker.INSTANCE.registerConfig(type, spec, this);
	}
}
