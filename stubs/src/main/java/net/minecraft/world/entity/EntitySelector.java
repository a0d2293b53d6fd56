// Stand-in for Minecraft's EntitySelector: only the predicates this mod uses.
package net.minecraft.world.entity;

import java.util.function.Predicate;
import net.minecraft.world.entity.player.Player;

public final class EntitySelector {
	public static final Predicate<Entity> NO_CREATIVE_OR_SPECTATOR = e -> !(e instanceof Player p) || !p.isSpectator() && !p.isCreative();
}
