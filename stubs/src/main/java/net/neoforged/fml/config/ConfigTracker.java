// Stand-in for FML's ConfigTracker: loads registered configs from (and writes them to) TOML files via night-config.
package net.neoforged.fml.config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ConfigTracker {
	public static final ConfigTracker INSTANCE = new ConfigTracker();
	private final Map<String, ModConfig> configs = new LinkedHashMap<>();

	public ModConfig registerConfig(ModConfig.Type type, ModConfigSpec spec, ModContainer container) {
		ModConfig config = new ModConfig(type, spec, container);
		// A second config with the same file name silently replaces the first here; FML instead
		// throws on such a file conflict.
		configs.put(config.getFileName(), config);
		return config;
	}

	/** Reads each config of this type from configDir, writes missing or invalid entries back with their defaults; returns the files. */
	public List<Path> loadConfigs(ModConfig.Type type, Path configDir) {
		List<Path> files = new ArrayList<>();
		for (ModConfig config : configs.values()) {
			if (config.getType() != type)
				continue;
			Path file = configDir.resolve(config.getFileName());
			try {
				Files.createDirectories(configDir);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			try (CommentedFileConfig data = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build()) {
				data.load();
				if (config.getSpec().correct(data) > 0)
					data.save();
				config.getSpec().acceptConfig(data);
			}
			files.add(file);
		}
		return files;
	}

	public void unloadConfigs(ModConfig.Type type) {
		configs.values().stream().filter(c -> c.getType() == type).forEach(c -> c.getSpec().acceptConfig(null));
	}
}
