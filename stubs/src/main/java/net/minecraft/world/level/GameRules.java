// Stand-in for Minecraft's GameRules: only the rules this mod reads.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

public class GameRules {
	public static final Key<BooleanValue> RULE_MOBGRIEFING = new Key<>();
	private final Map<Key<?>, BooleanValue> rules = new HashMap<>();

	public BooleanValue getRule(Key<BooleanValue> key) {
		return rules.computeIfAbsent(key, k -> new BooleanValue());
	}

	public boolean getBoolean(Key<BooleanValue> key) {
		return getRule(key).value;
	}

	public static final class Key<T> {
	}

	public static class BooleanValue {
		private boolean value = true;

		public void set(boolean value, MinecraftServer server) {
			this.value = value;
		}
	}
}
