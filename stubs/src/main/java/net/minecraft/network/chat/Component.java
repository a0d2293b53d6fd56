// Stand-in for Minecraft's Component: only what this mod calls.
package net.minecraft.network.chat;

public interface Component {
	String getString();

	static MutableComponent translatable(String key, Object... args) {
		return new MutableComponent(key);
	}

	static MutableComponent literal(String text) {
		return new MutableComponent(text);
	}
}
