// Stand-in for Minecraft's SynchedEntityData: a real value store keyed by accessor (no network).
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

public class SynchedEntityData {
	private static int nextId;
	private final Map<Integer, Object> values;

	private SynchedEntityData(Map<Integer, Object> values) {
		this.values = values;
	}

	public static <T> EntityDataAccessor<T> defineId(Class<?> clazz, EntityDataSerializer<T> serializer) {
		// The class is ignored and ids come from one global counter; Minecraft numbers ids per
		// entity class, following its superclass's ids.
		return new EntityDataAccessor<>(nextId++, serializer);
	}

	@SuppressWarnings("unchecked")
	public <T> T get(EntityDataAccessor<T> key) {
		if (!values.containsKey(key.id())) {
			throw new IllegalArgumentException("Data value id not defined: " + key.id());
		}
		return (T) values.get(key.id());
	}

	public <T> void set(EntityDataAccessor<T> key, T value) {
		get(key);
		values.put(key.id(), value);
	}

	public static class Builder {
		private final Map<Integer, Object> values = new HashMap<>();

		public Builder(Object holder) {
		}

		public <T> Builder define(EntityDataAccessor<T> key, T value) {
			if (values.containsKey(key.id())) {
				throw new IllegalArgumentException("Duplicate id value for " + key.id());
			}
			values.put(key.id(), value);
			return this;
		}

		public SynchedEntityData build() {
			return new SynchedEntityData(values);
		}
	}
}
