// Stand-in for NeoForge's ModConfigSpec: nested sections of commented values with defaults and ranges, loaded from a TOML config.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.CommentedConfig;

public class ModConfigSpec {
	private final List<ConfigValue<?>> values;
	private boolean loaded;

	private ModConfigSpec(List<ConfigValue<?>> values) {
		this.values = values;
		values.forEach(v -> v.spec = this);
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** Puts the default (and comment) in place of every missing or mistyped value, clamps out-of-range ones; returns how many changed. */
	public int correct(CommentedConfig config) {
		int changed = 0;
		for (ConfigValue<?> value : values) {
			Object raw = config.get(value.path);
			Object fixed = value.correct(raw);
			if (!fixed.equals(raw)) {
				config.set(value.path, fixed);
				changed++;
			}
			if (value.comment != null && !value.comment.equals(config.getComment(value.path))) {
				config.setComment(value.path, value.comment);
				changed++;
			}
		}
		return changed;
	}

	/** Takes the values of a corrected config; null unloads the spec again. */
	public void acceptConfig(CommentedConfig config) {
		values.forEach(value -> value.accept(config));
		loaded = config != null;
	}

	public static class Builder {
		private final List<String> section = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private String comment;

		public Builder push(String name) {
			section.add(name);
			return this;
		}

		public Builder pop() {
			section.remove(section.size() - 1);
			return this;
		}

		public Builder comment(String... lines) {
			comment = String.join("\n", lines);
			return this;
		}

		/**
		 * The path is kept as one key, dots included; NeoForge splits it at dots into nested
		 * sections.
		 */
		public <T> ConfigValue<T> define(String path, T defaultValue) {
			return add(new ConfigValue<>(path, defaultValue, null, null));
		}

		public ConfigValue<Integer> defineInRange(String path, int defaultValue, int min, int max) {
			return add(new ConfigValue<>(path, defaultValue, min, max));
		}

		public ConfigValue<Double> defineInRange(String path, double defaultValue, double min, double max) {
			return add(new ConfigValue<>(path, defaultValue, min, max));
		}

		private <T> ConfigValue<T> add(ConfigValue<T> value) {
			value.path.addAll(0, section);
			value.comment = comment;
			comment = null;
			values.add(value);
			return value;
		}

		public ModConfigSpec build() {
			return new ModConfigSpec(new ArrayList<>(values));
		}
	}

	public static class ConfigValue<T> {
		private final List<String> path = new ArrayList<>();
		private final T defaultValue;
		private final Comparable<T> min;
		private final T max;
		private String comment;
		private ModConfigSpec spec;
		private T loaded;

		@SuppressWarnings("unchecked")
		ConfigValue(String path, T defaultValue, T min, T max) {
			this.path.add(path);
			this.defaultValue = defaultValue;
			this.min = (Comparable<T>) min;
			this.max = max;
		}

		public T get() {
			if (spec == null)
				throw new IllegalStateException("Cannot get config value before spec is built");
			if (!spec.isLoaded())
				throw new IllegalStateException("Cannot get config value before config is loaded.");
			return loaded;
		}

		public T getDefault() {
			return defaultValue;
		}

		private void accept(CommentedConfig config) {
			loaded = config == null ? null : correct(config.get(path));
		}

		/** The value as this entry's type (a whole number for a double entry is widened), clamped into range; the default if it does not fit. */
		@SuppressWarnings("unchecked")
		private T correct(Object raw) {
			Object value = raw;
			if (defaultValue instanceof Double && raw instanceof Number n)
				value = n.doubleValue();
			if (!defaultValue.getClass().isInstance(value))
				return defaultValue;
			T typed = (T) value;
			if (min != null && min.compareTo(typed) > 0)
				return (T) min;
			if (max != null && ((Comparable<T>) max).compareTo(typed) < 0)
				return max;
			return typed;
		}
	}
}
