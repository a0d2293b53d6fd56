/*
 * Tests each spell focus by casting it from a player at the origin who faces positive x, then
 * checking damage, effects and spawned entities near the player. at spawns an entity at a point,
 * ally makes a zombie servant owned by the player, and lost reads health lost. cast puts the
 * enchanted focus in the off hand and calls the spell's SpellResult with a Staff that only reports
 * a chosen SpellType, so one focus can be run under several staff types. Within a test, entities
 * from earlier casts stay in the shared level unless discarded.
 */
package net.gardeto.goety_invaded;

import static net.gardeto.goety_invaded.TestGame.*;
import static net.gardeto.goety_invaded.configuration.GIConfiguration.*;
import static net.gardeto.goety_invaded.init.GoetyInvadedModSpellRegistry.*;
import static org.junit.jupiter.api.Assertions.*;

import com.Polarice3.Goety.api.items.magic.IWand;
import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.effects.GoetyEffects;
import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.entities.ModEntityType;
import com.Polarice3.Goety.common.entities.ally.Summoned;
import com.Polarice3.Goety.common.entities.projectiles.*;
import com.Polarice3.Goety.common.items.ModItems;
import com.Polarice3.Goety.common.items.magic.MagicFocus;
import com.Polarice3.Goety.common.magic.Spell;
import java.nio.file.Files;
import java.util.List;
import net.gardeto.goety_invaded.entity.*;
import net.gardeto.goety_invaded.init.GoetyInvadedModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.registries.DeferredHolder;
import org.junit.jupiter.api.Test;

class FociTest {
	/**
	 * JUnit builds a new FociTest for each test method, so each test gets its own level and
	 * player.
	 */
	ServerLevel l = level();
	Player p = player(l, 0, 0, 0);

	/**
	 * A bare wand item whose only behaviour is returning the SpellType given at construction, so a
	 * cast can be run under any staff type without a real staff.
	 */
	static class Staff extends Item implements IWand {
		final SpellType type;

		Staff(SpellType type) {
			super(new Item.Properties());
			this.type = type;
		}

		public SpellType getSpellType() {
			return type;
		}
	}

	FociTest() {
		// Yaw -90 turns the player toward positive x, where the tests place their targets;
		// skullBolt later sets 90 to aim back toward negative x.
		p.setYRot(-90);
	}

	<T extends LivingEntity> T at(EntityType<T> t, double x, double y, double z) {
		// Creates the entity, moves it to the point and adds it to the level, returning it typed
		// so tests can read its health and effects.
		T e = t.create(l);
		e.moveTo(x, y, z);
		l.addFreshEntity(e);
		return e;
	}

	Summoned ally(double x, double y, double z) {
		// A zombie servant owned by the player, used to check that spells spare or heal allies.
		Summoned a = at(ModEntityType.ZOMBIE_SERVANT.get(), x, y, z);
		a.setTrueOwner(p);
		return a;
	}

	static float lost(LivingEntity e) {
		// Max health minus current health, so an untouched entity gives 0.
		return e.getMaxHealth() - e.getHealth();
	}

	static Spell spell(DeferredHolder<Item, Item> focus) {
		// The cast to MagicFocus throws ClassCastException if the registered item is not a focus.
		return ((MagicFocus) focus.get()).getSpell();
	}

	/** Casts as the wand does, the focus (enchanted with potency and radius) in the off hand. */
	void cast(DeferredHolder<Item, Item> focus, SpellType staff, int potency, int radius) {
		ItemStack stack = new ItemStack(focus.get());
		Registry<Enchantment> r = l.registryAccess().registryOrThrow(Registries.ENCHANTMENT);
		// A level of 0 or less adds no enchantment, so 0 means the plain focus.
		if (potency > 0)
			stack.enchant(r.getHolderOrThrow(ModEnchantments.POTENCY), potency);
		if (radius > 0)
			stack.enchant(r.getHolderOrThrow(ModEnchantments.RADIUS), radius);
		p.setItemInHand(InteractionHand.OFF_HAND, stack);
		// The spell gets the spell's default stats and a fresh staff stack each time; the
		// enchantments reach it only through the off-hand stack.
		spell(focus).SpellResult(l, p, new ItemStack(new Staff(staff)), spell(focus).defaultStats());
	}

	<T extends Entity> List<T> all(Class<T> c) {
		// Every entity of the class within 30 blocks of the player's bounding box in each
		// direction.
		return l.getEntitiesOfClass(c, p.getBoundingBox().inflate(30));
	}

	void fly(Class<? extends Entity> c) {
		// Ticks up to 60 times until no entity of the class is left, then fails if any remain, so
		// a projectile must hit or expire within that budget.
		for (int i = 0; i < 60 && !all(c).isEmpty(); i++)
			l.tick();
		assertTrue(all(c).isEmpty());
	}

	@Test
	void magicFire() {
		Villager v = at(EntityType.VILLAGER, 5, 0, 0);
		cast(MAGIC_FIRE_FOCUS, SpellType.ILL, 0, 0);
		List<MagicFire> f = all(MagicFire.class);
		// Under ILL either one fire or five is accepted, but one of them must sit exactly on the
		// villager, be owned by the player and not be Hellfire.
		assertTrue(f.size() == 1 || f.size() == 5);
		assertTrue(f.stream().anyMatch(e -> e.position().distanceTo(v.position()) == 0 && e.getTrueOwner() == p && !(e instanceof Hellfire)));
		v.discard();
		f.forEach(Entity::discard);
		// With the player half a block along z and coarse dirt placed at 4,1,0, the NETHER cast
		// must give 16 fires whose mean x is within 0.15 of 4.
		p.setPos(0, 0, 0.5);
		l.setBlock(new BlockPos(4, 1, 0), Blocks.COARSE_DIRT.defaultBlockState(), 3);
		cast(MAGIC_FIRE_FOCUS, SpellType.NETHER, 0, 0);
		f = all(MagicFire.class);
		assertEquals(16, f.size());
		assertEquals(4, f.stream().mapToDouble(Entity::getX).average().getAsDouble(), 0.15);
		f.forEach(Entity::discard);
		// Wearing the unholy hat and robe makes every fire Hellfire and gives fewer than 16.
		p.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.UNHOLY_HAT.get()));
		p.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ModItems.UNHOLY_ROBE.get()));
		cast(MAGIC_FIRE_FOCUS, SpellType.NETHER, 0, 0);
		f = all(MagicFire.class);
		assertTrue(f.size() < 16 && f.stream().allMatch(e -> e instanceof Hellfire));
	}

	@Test
	void invokingFangs() {
		// A 19 by 13 floor of coarse dirt one block below, from x -3 to 15 and z -6 to 6.
		for (int x = -3; x < 16; x++)
			for (int z = -6; z < 7; z++)
				l.setBlock(new BlockPos(x, -1, z), Blocks.COARSE_DIRT.defaultBlockState(), 3);
		Villager v = at(EntityType.VILLAGER, 5, 0, 0);
		// The ally sits on the same 5-block circle as the villager, 0.4 radians around it.
		Summoned a = ally(5 * Math.cos(0.4), 0, 5 * Math.sin(0.4));
		cast(INVOKING_FANGS_FOCUS, SpellType.ILL, 0, 0);
		tick(l, 30);
		// After 30 ticks the villager has lost exactly 6, while neither the ally nor the caster is
		// hurt.
		assertEquals(6, lost(v));
		assertEquals(0, lost(a) + lost(p));
	}

	@Test
	void archivingAndAshenField() {
		Villager near = at(EntityType.VILLAGER, 7, 0, 0), far = at(EntityType.VILLAGER, 10, 0, 0);
		Summoned a = ally(2, 0, 0);
		// With potency 1 and radius 2 the villager at 7 loses 6 and is pushed along +x, while the
		// one at 10 and the ally at 2 are untouched.
		cast(ARCHIVING_FOCUS, SpellType.NONE, 1, 2);
		assertEquals(6, lost(near));
		assertTrue(near.getDeltaMovement().x > 0);
		assertEquals(0, lost(far) + lost(a) + lost(p));
		Villager v = at(EntityType.VILLAGER, 0, 0, 3);
		// Under NETHER with potency 1 the villager 3 blocks to the side loses 13, is blinded and
		// slowed for 80 ticks and set on fire.
		cast(ASHEN_FIELD_FOCUS, SpellType.NETHER, 1, 0);
		assertEquals(13, lost(v));
		assertEquals(80, v.getEffect(MobEffects.BLINDNESS).getDuration());
		assertEquals(80, v.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getDuration());
		assertTrue(v.isOnFire());
		v = at(EntityType.VILLAGER, 0, 0, -3);
		// Under ILL with no enchantment the loss is 11, with no fire or blindness.
		cast(ASHEN_FIELD_FOCUS, SpellType.ILL, 0, 0);
		assertEquals(11, lost(v));
		assertFalse(v.isOnFire() || v.hasEffect(MobEffects.BLINDNESS));
	}

	@Test
	void surrendering() {
		cast(SURRENDERING_FOCUS, SpellType.ILL, 0, 0);
		// Two casts give four servants, so each cast adds two, all owned by the caster.
		cast(SURRENDERING_FOCUS, SpellType.ILL, 0, 0);
		List<SurrenderedServantEntity> s = all(SurrenderedServantEntity.class);
		assertEquals(4, s.size());
		assertTrue(s.stream().allMatch(e -> e.getTrueOwner() == p));
		// A new player starts with no servants; limit minus two servants leaves room for exactly
		// the two of one more cast.
		p = player(l, 0, 0, 0);
		for (int i = 0; i < get(SURRENDERING_LIMIT) - 2; i++)
			at(GoetyInvadedModEntities.SURRENDERED_SERVANT.get(), 1, 0, 1).setTrueOwner(p);
		cast(SURRENDERING_FOCUS, SpellType.ILL, 0, 0);
		// The count is the first player's 4 plus the new player's limit (limit minus 2, plus 2).
		assertEquals(4 + get(SURRENDERING_LIMIT), all(SurrenderedServantEntity.class).size());
	}

	@Test
	void skullBolt() {
		Villager v = at(EntityType.VILLAGER, 6, 0, 0);
		// With potency 1 the bolt deals 7, and the slowness duration plus amplifier totals 121.
		cast(SKULLBOLT_FOCUS, SpellType.NECROMANCY, 1, 0);
		fly(SkullBoltEntity.class);
		assertEquals(7, lost(v));
		MobEffectInstance e = v.getEffect(MobEffects.MOVEMENT_SLOWDOWN);
		assertEquals(120 + 1, e.getDuration() + e.getAmplifier());
		Summoned a = ally(-6, 0, 0);
		a.setHealth(10);
		// Yaw 90 aims at the ally at x -6, which the bolt heals from 10 to 15 and gives speed
		// amplifier 2 instead of harming.
		p.setYRot(90);
		cast(SKULLBOLT_FOCUS, SpellType.NECROMANCY, 0, 0);
		fly(SkullBoltEntity.class);
		assertEquals(15, a.getHealth());
		assertEquals(2, a.getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier());
	}

	@Test
	void airborneMagmaHitsForItsConfiguredDamage() throws Exception {
		try {
			// Edits the damage line of the real config and reloads it; the finally block reloads
			// the file so later tests see the default again.
			LoadingTest.loadConfig(Files.readString(LoadingTest.CONFIG).replace("airborne_magma_damage = 12.0", "airborne_magma_damage = 15.0"));
			// The near and out villagers stand 2.5 and 3.6 blocks to the side, bracketing the
			// splash reach.
			Villager v = at(EntityType.VILLAGER, 6, 1, 0), near = at(EntityType.VILLAGER, 5, 2.5, 2.5), out = at(EntityType.VILLAGER, 5, 2.5, 3.6);
			cast(AIRBORNE_MAGMA_FOCUS, SpellType.NONE, 1, 0);
			assertEquals(2.5, all(FlyingMagmaEntity.class).get(0).getY());
			fly(FlyingMagmaEntity.class);
			// The configured 15 plus one from potency 1.
			assertEquals(15 + 1, lost(v));
			assertTrue(lost(near) > 0);
			assertEquals(0, lost(out) + lost(p));
			cast(AIRBORNE_MAGMA_FOCUS, SpellType.NETHER, 0, 0);
			// The first magma is gone after fly, so under NETHER one cast spawns three.
			assertEquals(3, all(FlyingMagmaEntity.class).size());
		} finally {
			LoadingTest.restoreConfig();
		}
	}

	void reports(DeferredHolder<Item, Item> focus, int... values) {
		Spell s = spell(focus);
		// Soul cost, cast duration and cooldown, in that order.
		assertArrayEquals(values, new int[] {s.defaultSoulCost(), s.defaultCastDuration(), s.defaultSpellCooldown()});
	}

	@Test
	void costs() {
		reports(MAGIC_FIRE_FOCUS, MAGIC_FIRE_COST.get(), MAGIC_FIRE_DURATION.get(), MAGIC_FIRE_COOLDOWN.get());
		// Invoking fangs is checked against fixed numbers rather than config values.
		reports(INVOKING_FANGS_FOCUS, 16, 40, 100);
		reports(ARCHIVING_FOCUS, ARCHIVING_COST.get(), ARCHIVING_DURATION.get(), ARCHIVING_COOLDOWN.get());
		reports(ASHEN_FIELD_FOCUS, ASHEN_FIELD_COST.get(), ASHEN_FIELD_DURATION.get(), ASHEN_FIELD_COOLDOWN.get());
		reports(SURRENDERING_FOCUS, SURRENDERING_COST.get(), SURRENDERING_DURATION.get(), SURRENDERING_COOLDOWN.get());
		reports(SKULLBOLT_FOCUS, SKULL_BOLT_COST.get(), SKULL_BOLT_DURATION.get(), SKULL_BOLT_COOLDOWN.get());
		reports(AIRBORNE_MAGMA_FOCUS, AIRBORNE_MAGMA_COST.get(), AIRBORNE_MAGMA_DURATION.get(), AIRBORNE_MAGMA_COOLDOWN.get());
	}
}
