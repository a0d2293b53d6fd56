// Stand-in for Minecraft's tag loading: reads data/<ns>/tags/<folder>/<path>.json from the class path.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class TagLoader {
	private static final Map<String, Set<ResourceLocation>> CACHE = new HashMap<>();

	public static boolean contains(TagKey<?> tag, ResourceLocation id) {
		return members(tag.registry().location().getPath(), tag.location()).contains(id);
	}

	public static <T> boolean contains(TagKey<T> tag, T value) {
		Registry<T> registry = (Registry<T>) BuiltInRegistries.REGISTRY.get(tag.registry().location());
		return contains(tag, registry.getKey(value));
	}

	private static Set<ResourceLocation> members(String folder, ResourceLocation tag) {
		String file = "data/" + tag.getNamespace() + "/tags/" + folder + "/" + tag.getPath() + ".json";
		Set<ResourceLocation> out = CACHE.get(file);
		if (out != null)
			return out;
		out = new HashSet<>();
		try {
			for (URL url : Collections.list(TagLoader.class.getClassLoader().getResources(file)))
				try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					// Entries are taken as written: "required" and "replace" are ignored and ids
					// are not checked against a registry, whereas Minecraft drops a replaced
					// pack's entries and fails a tag missing required ids.
					for (JsonElement e : new JsonParser().parse(reader).getAsJsonObject().getAsJsonArray("values")) {
						String v = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
						if (v.startsWith("#"))
							out.addAll(members(folder, ResourceLocation.parse(v.substring(1))));
						else
							out.add(ResourceLocation.parse(v));
					}
				}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		CACHE.put(file, out);
		return out;
	}
}
