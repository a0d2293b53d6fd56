// Stand-in for Minecraft's Holder: only what this mod calls.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.TagLoader;

public interface Holder<T> {
	T value();

	/**
	 * Keyless holders here find tags by looking their value up in the registry; Minecraft's direct
	 * holders are in no tag.
	 */
	default boolean is(TagKey<T> tag) {
		return unwrapKey().map(k -> TagLoader.contains(tag, k.location())).orElseGet(() -> TagLoader.contains(tag, value()));
	}

	default boolean is(ResourceKey<T> key) {
		return unwrapKey().map(key::equals).orElse(false);
	}

	default Optional<ResourceKey<T>> unwrapKey() {
		return Optional.empty();
	}

	static <T> Holder<T> direct(T value) {
		return () -> value;
	}

	class Reference<T> implements Holder<T> {
		private final ResourceKey<T> key;
		private final T value;

		public Reference(ResourceKey<T> key, T value) {
			this.key = key;
			this.value = value;
		}

		@Override
		public T value() {
			return value;
		}

		@Override
		public Optional<ResourceKey<T>> unwrapKey() {
			return Optional.of(key);
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof Reference<?> r && r.key.equals(key);
		}

		@Override
		public int hashCode() {
			return key.hashCode();
		}
	}
}
