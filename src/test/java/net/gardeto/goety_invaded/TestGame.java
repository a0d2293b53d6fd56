package net.gardeto.goety_invaded;

import java.nio.file.Path;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.loading.ModLauncher;

/**
 * Shared by the tests: loads the mod once through the start (registers, config, events), then makes
 * stand-in server levels with entities in them and ticks them.
 */
public final class TestGame {
	public static final ModLauncher LAUNCHER;

	static {
		// Started once, when the class first loads. A failure surfaces as IllegalStateException,
		// so every test using TestGame fails to initialise.
		try {
			LAUNCHER = ModLauncher.start(Path.of("run"));
		} catch (Exception exception) {
			throw new IllegalStateException(exception);
		}
	}

	public static ServerLevel level() {
		// Each call gives a new level, so tests share no entities or blocks.
		return new ServerLevel();
	}

	public static <T extends Entity> T spawn(ServerLevel level, Supplier<EntityType<T>> type, double x, double y, double z) {
		T entity = type.get().create(level);
		entity.moveTo(x, y, z, 0.0F, 0.0F);
		level.addFreshEntity(entity);
		return entity;
	}

	public static Player player(ServerLevel level, double x, double y, double z) {
		Player player = new Player(level);
		player.moveTo(x, y, z, 0.0F, 0.0F);
		level.addFreshEntity(player);
		return player;
	}

	public static void tick(ServerLevel level, int ticks) {
		for (int i = 0; i < ticks; i++) {
			level.tick();
		}
	}
}
