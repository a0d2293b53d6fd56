// Stand-in for Minecraft's GameRules: only the rule this mod reads, at its default (on).
package net.minecraft.world.level;

public class GameRules {
	public static final Key<BooleanValue> RULE_MOBGRIEFING = new Key<>();

	public boolean getBoolean(Key<BooleanValue> key) {
		// Always true here; Minecraft returns the world's current value.
		return true;
	}

	public static final class Key<T> {
	}

	public static class BooleanValue {
	}
}
