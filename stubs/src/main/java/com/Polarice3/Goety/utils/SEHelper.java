// Stand-in for Goety's SEHelper: keeps each player's research and grudges (Goety keeps them in a capability).
package com.Polarice3.Goety.utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

public class SEHelper {
	private static final Map<Player, Set<String>> RESEARCH = new WeakHashMap<>();
	private static final Map<Player, List<EntityType<?>>> GRUDGES = new WeakHashMap<>();

	public static boolean hasResearch(Player player, String research) {
		return RESEARCH.getOrDefault(player, Set.of()).contains(research);
	}

	public static void addResearch(Player player, String research) {
		RESEARCH.computeIfAbsent(player, p -> new HashSet<>()).add(research);
	}

	public static List<EntityType<?>> getGrudgeEntityTypes(Player player) {
		return GRUDGES.computeIfAbsent(player, p -> new ArrayList<>());
	}
}
