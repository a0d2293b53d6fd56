/*
 * Tests registration, the common config and the creative tab once the test launcher has started
 * the mod. loadConfig writes the given TOML, or nothing, to a new temp directory under the real
 * config's file name and has ConfigTracker reload COMMON configs from there; restoreConfig reloads
 * them from the real directory. The other test classes use this pair to try config values and
 * restore the real file in a finally block.
 */
package net.gardeto.goety_invaded;

import static net.gardeto.goety_invaded.init.GoetyInvadedModEntities.*;
import static net.minecraft.core.registries.BuiltInRegistries.*;
import static net.neoforged.fml.config.ModConfig.Type.COMMON;
import static net.gardeto.goety_invaded.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.Polarice3.Goety.common.items.magic.MagicFocus;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Collectors;
import net.gardeto.goety_invaded.configuration.GIConfiguration;
import net.gardeto.goety_invaded.entity.BasherServantEntity;
import net.gardeto.goety_invaded.init.*;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.fml.config.ConfigTracker;
import net.neoforged.neoforge.common.ModConfigSpec;
import org.junit.jupiter.api.Test;

/** Loading, the config and the creative tab. */
class LoadingTest {
	/**
	 * The launcher's first config file, pinned below to run/config/goety_invaded-common.toml.
	 */
	static final Path CONFIG = LAUNCHER.configFiles.get(0);

	static Path loadConfig(String toml) throws Exception {
		// A new temp directory on each call, so no earlier test's file is reused.
		Path file = Files.createTempDirectory("config").resolve(CONFIG.getFileName());
		// With null no file is written, so the load generates one with the defaults, which the
		// clamping test reads back.
		if (toml != null)
			Files.writeString(file, toml);
		ConfigTracker.INSTANCE.loadConfigs(COMMON, file.getParent());
		return file;
	}

	static void restoreConfig() {
		ConfigTracker.INSTANCE.loadConfigs(COMMON, CONFIG.getParent());
	}

	@Test
	void startRegistersEveryEntryAttributesAndConfig() {
		Map<String, Integer> ids = new TreeMap<>();
		// Counts each goety_invaded id by registry path and each entity type with default
		// attributes; TreeMap sorts the keys so the string comparison is stable.
		for (Registry<?> registry : BuiltInRegistries.REGISTRY)
			for (ResourceLocation id : registry.keySet())
				if (id.getNamespace().equals("goety_invaded")) {
					ids.merge(registry.key().location().getPath(), 1, Integer::sum);
					if (registry == ENTITY_TYPE && DefaultAttributes.hasSupplier(ENTITY_TYPE.get(id)))
						ids.merge("with attributes", 1, Integer::sum);
				}
		assertEquals("{block=1, creative_mode_tab=1, entity_type=16, item=21, with attributes=11}", ids.toString());
		assertEquals(Path.of("run/config/goety_invaded-common.toml"), CONFIG);
	}

	@Test
	void firstLoadWritesDefaultsAndEditedValuesAreUsedClamped() throws Exception {
		try {
			String toml = Files.readString(loadConfig(null));
			// Each pair is a line that must appear in the generated file and the new value to set;
			// an empty value, as for section headers, only checks presence.
			String[][] edits = {{"[mobs.attributes.basher_servant]", ""}, {"basher_servant_health = 32.0", "50.0"},
					{"inquisitor_servant_health = 80.0", "-5.0"}, {"[mobs.textures]", ""}, {"provoker_servant_texture = true", "false"},
					{"[spells.magic_fire_spell]", ""}, {"magic_fire_cost = 20", "7"}};
			for (String[] edit : edits) {
				assertTrue(toml.contains(edit[0]), edit[0]);
				if (!edit[1].isEmpty())
					toml = toml.replace(edit[0], edit[0].replaceAll("= .*", "= " + edit[1]));
			}
			loadConfig(toml);
			ServerLevel level = level();
			assertEquals(50, spawn(level, BASHER_SERVANT, 0, 0, 0).getMaxHealth());
			// The edited -5.0 comes back clamped to a max health of 1.
			assertEquals(1, spawn(level, INQUISITOR_SERVANT, 0, 0, 0).getMaxHealth());
			assertEquals(7, ((MagicFocus) GoetyInvadedModSpellRegistry.MAGIC_FIRE_FOCUS.get()).getSpell().defaultSoulCost());
			@SuppressWarnings("unchecked")
			EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) LAUNCHER.createRenderers().get(PROVOKER_SERVANT.get());
			// Setting provoker_servant_texture to false makes the renderer pick a texture other
			// than the default provoker one.
			assertNotEquals(GoetyInvadedMod.location("textures/entities/provoker_servant.png"),
					renderer.getTextureLocation(spawn(level, PROVOKER_SERVANT, 0, 0, 0)));
		} finally {
			restoreConfig();
		}
	}

	@Test
	void configGetFallsBackToTheDefaultOnlyBeforeLoading() {
		ConfigTracker.INSTANCE.unloadConfigs(COMMON);
		try {
			// With the config unloaded, the basher's attributes take the coded default of 32
			// rather than throwing.
			assertEquals(32, BasherServantEntity.createAttributes().build().getBaseValue(Attributes.MAX_HEALTH));
		} finally {
			restoreConfig();
		}
		// A value whose spec was never built throws IllegalStateException instead of returning its
		// default.
		assertThrows(IllegalStateException.class, () -> GIConfiguration.get(new ModConfigSpec.Builder().define("unbuilt", 1)));
	}

	@Test
	void creativeTabListsFociPlatinumSoulThenEggs() {
		CreativeModeTab tab = GoetyInvadedModCreativeTabs.TAB.get();
		assertEquals("itemGroup.goety_invaded", tab.getDisplayName().getString());
		assertSame(GoetyInvadedModItemRegistry.PRIMAL_SOUL.get(), tab.getIconItem().getItem());
		// Item paths in display order, with the '_servant_spawn_egg' suffix stripped from the
		// eggs.
		assertEquals("magic_fire_focus invoking_fangs_focus archiving_focus ashen_field_focus surrendering_focus skull_bolt_focus "
				+ "airborne_magma_focus platinum_ingot platinum_block primal_soul provoker basher sorcerer archivist inquisitor "
				+ "marauder invoker alchemist firecaller necromancer surrendered",
				tab.getDisplayItems().stream().map(s -> ITEM.getKey(s.getItem()).getPath().replace("_servant_spawn_egg", ""))
						.collect(Collectors.joining(" ")));
	}
}
