// Stand-in for Minecraft's CompoundTag: a real map of named values.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
	private final Map<String, Object> map = new LinkedHashMap<>();

	public Tag put(String key, Tag value) {
		map.put(key, value);
		return value;
	}

	public void putInt(String key, int v) {
		map.put(key, v);
	}

	public void putShort(String key, short v) {
		map.put(key, v);
	}

	public void putFloat(String key, float v) {
		map.put(key, v);
	}

	public void putDouble(String key, double v) {
		map.put(key, v);
	}

	public void putBoolean(String key, boolean v) {
		map.put(key, (byte) (v ? 1 : 0));
	}

	public void putString(String key, String v) {
		map.put(key, v);
	}

	public void putUUID(String key, UUID v) {
		map.put(key, v);
	}

	private Number num(String key) {
		return map.get(key) instanceof Number n ? n : 0;
	}

	public int getInt(String key) {
		return num(key).intValue();
	}

	public short getShort(String key) {
		return num(key).shortValue();
	}

	public float getFloat(String key) {
		return num(key).floatValue();
	}

	public double getDouble(String key) {
		return num(key).doubleValue();
	}

	public boolean getBoolean(String key) {
		return num(key).byteValue() != 0;
	}

	public String getString(String key) {
		return map.get(key) instanceof String s ? s : "";
	}

	public CompoundTag getCompound(String key) {
		return map.get(key) instanceof CompoundTag t ? t : new CompoundTag();
	}

	public UUID getUUID(String key) {
		return (UUID) map.get(key);
	}

	public boolean hasUUID(String key) {
		return map.get(key) instanceof UUID;
	}

	public boolean contains(String key) {
		return map.containsKey(key);
	}

	/**
	 * Any type other than 99 is ignored and only presence is checked; Minecraft also requires the
	 * stored tag to have that type id.
	 */
	public boolean contains(String key, int type) {
		return type == 99 ? map.get(key) instanceof Number : map.containsKey(key);
	}

	public boolean isEmpty() {
		return map.isEmpty();
	}

	@Override
	public CompoundTag copy() {
		CompoundTag c = new CompoundTag();
		map.forEach((k, v) -> c.map.put(k, v instanceof Tag t ? t.copy() : v));
		return c;
	}
}
