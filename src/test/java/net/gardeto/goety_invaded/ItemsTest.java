/*
 * Tests spawn eggs, the invoker's primal soul drop and the platinum block item in a fresh level
 * with a player at 0,1,0. use puts an item in the main hand and calls useOn against the top face
 * of a block, as a click on that block would. invokerDies spawns, configures and kills an invoker,
 * then returns every FlyingItem near the origin for the drop tests to inspect. Tests that change
 * the config reload the real file in a finally block so later tests see the defaults.
 */
package net.gardeto.goety_invaded;

import static net.gardeto.goety_invaded.init.GoetyInvadedModEntities.*;
import static net.gardeto.goety_invaded.init.GoetyInvadedModItemRegistry.*;
import static net.gardeto.goety_invaded.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.Polarice3.Goety.common.effects.GoetyEffects;
import com.Polarice3.Goety.common.entities.ally.illager.train.ModIllagerType;
import com.Polarice3.Goety.common.entities.neutral.Owned;
import com.Polarice3.Goety.common.entities.projectiles.FlyingItem;
import java.util.List;
import net.gardeto.goety_invaded.configuration.GIConfiguration;
import net.gardeto.goety_invaded.entity.InvokerServantEntity;
import net.gardeto.goety_invaded.init.*;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.ModConfigSpec.ConfigValue;
import org.junit.jupiter.api.Test;

/** Spawn eggs, the primal soul and the platinum block. */
class ItemsTest {
	/**
	 * The click target, also used as the idol position.
	 */
	static final BlockPos O = new BlockPos(0, 0, 0);
	/**
	 * An 18-block box around the origin for entity searches.
	 */
	static final AABB AROUND = new AABB(-9, -9, -9, 9, 9, 9);
	final ServerLevel level = level();
	final Player player = player(level, 0, 1, 0);

	static void use(Player player, Item item, BlockPos pos) {
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
		// The hit vector is zero; the eggs spawn one block above pos, as egg asserts.
		item.useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.ZERO, Direction.UP, pos, false)));
	}

	@Test
	void spawnEggsSpawnTheirServantOwnedWithConfiguredHealth() {
		egg(BASHER_SERVANT_SPAWN_EGG.get(), BASHER_SERVANT.get(), GIConfiguration.BASHER_SERVANT_HEALTH, 0);
		egg(SURRENDERED_SERVANT_SPAWN_EGG.get(), SURRENDERED_SERVANT.get(), GIConfiguration.SURRENDERED_SERVANT_HEALTH, 1);
	}

	void egg(Item egg, Object type, ConfigValue<Double> health, int n) {
		// n offsets the click along x and picks the nth Owned found, so the second call relies on
		// the servant from the first call being listed first.
		use(player, egg, new BlockPos(n, 0, 0));
		Owned servant = level.getEntitiesOfClass(Owned.class, AROUND).get(n);
		assertSame(type, servant.getType());
		assertSame(player, servant.getTrueOwner());
		assertEquals(new BlockPos(n, 1, 0), servant.blockPosition());
		assertEquals(health.get(), servant.getMaxHealth(), 0);
	}

	@Test
	void invokerEggsKeepToTheInvokerServantLimit() throws Exception {
		// The limit of 1 is loaded before both uses, so the second egg must spawn nothing.
		LoadingTest.loadConfig("[mobs.attributes.invoker_servant]\ninvoker_servant_limit = 1");
		try {
			use(player, INVOKER_SERVANT_SPAWN_EGG.get(), O);
			use(player, INVOKER_SERVANT_SPAWN_EGG.get(), O);
		} finally {
			LoadingTest.restoreConfig();
		}
		assertEquals(1, level.getEntitiesOfClass(InvokerServantEntity.class, AROUND).size());
	}

	List<FlyingItem> invokerDies(boolean owned, boolean idol, boolean wounded) {
		InvokerServantEntity invoker = spawn(level, INVOKER_SERVANT, 3, 1, 0);
		// A null owner and a null idol give the unowned and idol-free cases.
		invoker.setTrueOwner(owned ? player : null);
		invoker.setIdol(idol ? O : null);
		if (wounded)
			invoker.addEffect(new MobEffectInstance(GoetyEffects.WOUNDED, 100));
		invoker.kill();
		return level.getEntitiesOfClass(FlyingItem.class, AROUND);
	}

	@Test
	void ownedInvokerDropsPrimalSoulFlyingToItsOwner() {
		FlyingItem soul = invokerDies(true, false, false).get(0);
		assertSame(player, soul.getOwner());
		assertTrue(soul.getItem().is(PRIMAL_SOUL.get()));
		// The soul's custom data records the owner's name and the invoker's type id under Summon.
		CompoundTag tag = soul.getItem().get(DataComponents.CUSTOM_DATA).copyTag();
		assertEquals("Player", tag.getString("Owner"));
		assertEquals("goety_invaded:invoker_servant", tag.getCompound("Summon").getString("id"));
	}

	@Test
	void primalSoulOnlyWhenOwnedOptionOnAndNoIdolOrWounded() throws Exception {
		// No soul for an unowned invoker, nor for one with an idol, nor with the option off; with
		// an idol and Wounded, a soul does drop.
		assertEquals(List.of(), invokerDies(false, false, false));
		assertEquals(List.of(), invokerDies(true, true, false));
		LoadingTest.loadConfig("[mobs.attributes.invoker_servant]\ninvoker_servant_primal_soul = false");
		try {
			assertEquals(List.of(), invokerDies(true, false, false));
		} finally {
			LoadingTest.restoreConfig();
		}
		assertEquals(1, invokerDies(true, true, true).size());
	}

	@Test
	void platinumBlockItemPlacesTheBlockTheMarauderRitualCounts() {
		// Build 3 is the marauder's; skip 7 leaves out the single platinum block (pair at indices
		// 6 and 7), so placing it with the item completes the build.
		ServerLevel level = RitualsTest.build(RitualsTest.builds()[3], 7);
		use(player(level, 0, 1, 0), GoetyInvadedModItems.PLATINUM_BLOCK.get(), O);
		assertTrue(level.getBlockState(new BlockPos(0, 1, 0)).is(GoetyInvadedModBlocks.PLATINUM_BLOCK.get()));
		assertSame(MARAUDER_SERVANT.get(), new ModIllagerType().getIllager(level, O, 4));
	}
}
