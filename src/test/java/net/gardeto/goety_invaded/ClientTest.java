/*
 * Checks rendering against a game started by TestGame. RENDERERS is built once from its launcher.
 * render drives a renderer with a buffer source that only records each RenderType requested and
 * hands back null, so tests can inspect textures and render types without drawing anything.
 * texturesOff turns every option under mobs.textures off for a single check and then reloads the
 * file, so later tests see the config as it is on disk.
 */
package net.gardeto.goety_invaded;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.junit.jupiter.api.Test;

import com.Polarice3.Goety.common.entities.neutral.Owned;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.mojang.blaze3d.vertex.PoseStack;

import fuzs.illagerinvasion.IllagerInvasion;
import net.gardeto.goety_invaded.configuration.GIConfiguration;
import net.gardeto.goety_invaded.entity.SurrenderedServantEntity;
import net.gardeto.goety_invaded.init.GoetyInvadedModEntities;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

/** Renderers, textures, layers, the model mixin. */
class ClientTest {
	static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = TestGame.LAUNCHER.createRenderers();

	static List<RenderType> render(Entity e) {
		var types = new ArrayList<RenderType>();
		((EntityRenderer<Entity>) RENDERERS.get(e.getType())).render(e, 0, 0, new PoseStack(), t -> {
			types.add(t);
			return null;
		}, 0);
		return types;
	}

	static String tex(Entity e) {
		// Takes the first RenderType requested, so it relies on the body texture being asked for
		// before any layer.
		return render(e).get(0).texture().toString();
	}

	static boolean swirls(Entity e) {
		return render(e).stream().anyMatch(t -> t.name().equals("energy_swirl"));
	}

	static ModelPart part(Entity e, String name) {
		// Reads rotations left on the baked model by the last render, so callers must call render
		// first, as mixinPoses does.
		return ((HierarchicalModel<?>) ((LivingEntityRenderer<?, ?>) RENDERERS.get(e.getType())).getModel()).root().getChild(name);
	}

	/** Runs check with every texture option off, then reloads the config file as it is. */
	static void texturesOff(Runnable check) {
		var c = CommentedFileConfig.of(TestGame.LAUNCHER.configFiles.get(0));
		c.load();
		// Every key in the textures section becomes false in memory only; nothing is saved back to
		// the file.
		c.<Config>get("mobs.textures").valueMap().replaceAll((k, v) -> false);
		GIConfiguration.SPEC.acceptConfig(c);
		try {
			check.run();
		} finally {
			// Reloading in finally puts the options back even when the check throws.
			c.load();
			GIConfiguration.SPEC.acceptConfig(c);
		}
	}

	@Test
	void everyTypeHasARenderer() {
		// Making RENDERERS threw if a baked layer had no definition.
		GoetyInvadedModEntities.REGISTRY.getEntries().forEach(h -> assertNotNull(RENDERERS.get(h.get()), h.getId()::toString));
	}

	@Test
	void modTextureOnlyIfFriendlyAndOptionOn() {
		var servants = new ArrayList<Owned>();
		// Spawns one of each rendered type at the origin and keeps those that are Owned; exactly
		// 11 are expected.
		for (var type : RENDERERS.keySet())
			if (TestGame.spawn(TestGame.level(), () -> (EntityType<Entity>) type, 0, 0, 0) instanceof Owned s)
				servants.add(s);
		assertEquals(11, servants.size());
		texturesOff(() -> servants.forEach(s -> assertTrue(tex(s).startsWith("illagerinvasion:"))));
		// With the options restored, a friendly servant uses the mod's texture and falls back to
		// the illagerinvasion one once made hostile. The Surrendered charge texture is then
		// checked on both sides.
		for (var s : servants) {
			assertTrue(tex(s).startsWith("goety_invaded:"));
			s.setHostile(true);
			assertTrue(tex(s).startsWith("illagerinvasion:"));
			if (s instanceof SurrenderedServantEntity surrendered) {
				surrendered.setIsCharging(true);
				assertEquals("illagerinvasion:textures/entity/surrendered_charge.png", tex(s));
				s.setHostile(false);
				assertEquals("goety_invaded:textures/entities/ally_surrendered_charge.png", tex(s));
			}
		}
	}

	@Test
	void invokerGoldAndSwirlsWhilePowered() {
		var invoker = TestGame.spawn(TestGame.level(), GoetyInvadedModEntities.INVOKER_SERVANT, 0, 0, 0);
		var necromancer = TestGame.spawn(TestGame.level(), GoetyInvadedModEntities.NECROMANCER_SERVANT, 0, 0, 0);
		// This is the stock invoker gold glow; the servant swaps in its own gold texture unless
		// textures are off or it is hostile.
		var original = RenderType.eyes(IllagerInvasion.id("textures/entity/invoker_gold.png"));
		assertTrue(render(invoker).contains(RenderType.eyes(GoetyInvadedMod.location("textures/entities/invoker_servant_gold.png"))));
		texturesOff(() -> assertTrue(render(invoker).contains(original)));
		invoker.setHostile(true);
		assertTrue(render(invoker).contains(original));
		// The energy swirl appears only while the shielded state is set, for both the invoker and
		// the necromancer.
		assertFalse(swirls(invoker) || swirls(necromancer));
		invoker.setShieldedState(true);
		necromancer.setShieldedState(true);
		assertTrue(swirls(invoker) && swirls(necromancer));
	}

	@Test
	void mixinPoses() {
		var basher = TestGame.spawn(TestGame.level(), GoetyInvadedModEntities.BASHER_SERVANT, 0, 0, 0);
		basher.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.SHIELD));
		basher.setAggressive(true);
		render(basher);
		// -0.5235988 is -PI/6, the right arm turned 30 degrees for an aggressive basher holding a
		// shield.
		assertEquals(-0.5235988F, part(basher, "right_arm").yRot);
		basher.setStunnedState(true);
		render(basher);
		assertArrayEquals(new float[] {20.35F, -0.25F, -0.25F}, new float[] {part(basher, "head").xRot, part(basher, "right_arm").xRot, part(basher, "left_arm").xRot});
		var marauder = TestGame.spawn(TestGame.level(), GoetyInvadedModEntities.MARAUDER_SERVANT, 0, 0, 0);
		marauder.setAggressive(true);
		marauder.setCharging(true);
		render(marauder);
		// Same 1.2 PI raise that SurrenderedServantModel uses for charging.
		assertEquals(3.7699115F, part(marauder, "right_arm").xRot);
		var collar = part(marauder, "head").getChild("collar");
		// The collar stays hidden until the marauder servant is armoured.
		assertFalse(collar.visible);
		marauder.setArmored(true);
		render(marauder);
		assertTrue(collar.visible);
	}
}
