// Stand-in for Minecraft's Registry: a plain ordered map from ids to values.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> implements Iterable<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
	private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	/**
	 * Registries here never freeze, so register works at any time; Minecraft's built-in ones
	 * refuse new entries once frozen.
	 */
	public static <T> T register(Registry<? super T> registry, ResourceLocation id, T value) {
		if (registry.byId.containsKey(id))
			throw new IllegalStateException("Duplicate id " + id + " in " + registry.key.location());
		registry.byId.put(id, value);
		registry.byValue.put(value, id);
		return value;
	}

	public ResourceKey<? extends Registry<T>> key() {
		return key;
	}

	public T get(ResourceLocation id) {
		return byId.get(id);
	}

	public ResourceLocation getKey(T value) {
		return byValue.get(value);
	}

	public boolean containsKey(ResourceLocation id) {
		return byId.containsKey(id);
	}

	public Set<ResourceLocation> keySet() {
		return byId.keySet();
	}

	public Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
		Set<Map.Entry<ResourceKey<T>, T>> set = new LinkedHashSet<>();
		byId.forEach((id, v) -> set.add(Map.entry(ResourceKey.create(key, id), v)));
		return set;
	}

	@Override
	public Iterator<T> iterator() {
		return byId.values().iterator();
	}

	/**
	 * A new Reference is made on each call; Minecraft returns its stored one.
	 */
	public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> id) {
		T value = get(id.location());
		if (value == null)
			throw new IllegalStateException("Missing " + id.location() + " in " + key.location());
		return new Holder.Reference<>(id, value);
	}
}
