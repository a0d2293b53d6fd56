/*
 * Drives the spellcaster servants (provoker, sorcerer, archivist, firecaller and invoker) in a
 * fresh ServerLevel from TestGame, placing vanilla villagers, sheep and players at set distances
 * along the x axis and ticking until the expected behaviour shows. Checks cover buffs, arrows,
 * magic fire, fangs, summoned allies, enchanting, shields and knockback. Helpers place mobs, lay a
 * floor for servants that must move or land, wait on a condition with a tick cap, and detect
 * leaps. Several tests save a servant with saveWithoutId and load the tag into a new instance, to
 * check that hunting, arrow power, spell casting and the shield are kept in NBT.
 */
package net.gardeto.goety_invaded;

import static net.gardeto.goety_invaded.TestGame.*;
import static net.gardeto.goety_invaded.init.GoetyInvadedModEntities.*;
import static org.junit.jupiter.api.Assertions.*;

import net.gardeto.goety_invaded.configuration.GIConfiguration;
import net.gardeto.goety_invaded.entity.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;
import net.minecraft.core.BlockPos;
import com.Polarice3.Goety.common.entities.projectiles.MagicFire;
import com.Polarice3.Goety.common.entities.neutral.Owned;
import com.Polarice3.Goety.common.entities.ModEntityType;
import com.Polarice3.Goety.common.research.ResearchList;
import com.Polarice3.Goety.utils.SEHelper;
import org.junit.jupiter.api.Test;

class SpellcasterServantsTest {
	/**
	 * Puts a vanilla entity at (x, 0, 0), unlike TestGame.spawn, which takes a Supplier for the
	 * mod's types; servants start at the origin, so x alone is the distance from them.
	 */
	static <T extends Entity> T add(ServerLevel l, EntityType<T> t, double x) {
		T e = t.create(l);
		e.moveTo(x, 0, 0);
		l.addFreshEntity(e);
		return e;
	}

	/**
	 * The box reaches 99 blocks each way from the origin and covers every spot these tests use.
	 */
	static <T extends Entity> java.util.List<T> all(ServerLevel l, Class<T> c) {
		return l.getEntitiesOfClass(c, new AABB(-99, -99, -99, 99, 99, 99));
	}

	/**
	 * Checks before each tick and gives up after 900 ticks, then asserts; a behaviour that never
	 * happens fails the test instead of hanging it, and a condition already true costs no tick.
	 */
	static void until(ServerLevel l, java.util.function.BooleanSupplier c) {
		for (int i = 0; i < 900 && !c.getAsBoolean(); i++)
			l.tick();
		assertTrue(c.getAsBoolean());
	}

	/**
	 * Lays a 41 by 41 iron floor at y = -1 around the origin; flag 3 updates neighbours and sends
	 * the change to clients.
	 */
	static ServerLevel floor() {
		ServerLevel l = level();
		for (int x = -20; x <= 20; x++)
			for (int z = -20; z <= 20; z++)
				l.setBlock(new BlockPos(x, -1, z), Blocks.IRON_BLOCK.defaultBlockState(), 3);
		return l;
	}

	/** Ticks up to n times; true if the mob moved more than it walks in one tick. */
	static boolean jumps(ServerLevel l, Entity e, int n) {
		for (int i = 0; i < n; i++) {
			Vec3 at = e.position();
			l.tick();
			if (e.position().distanceTo(at) > 0.5)
				return true;
		}
		return false;
	}

	/**
	 * Replaces whatever the owner held, then has the mob handle it as a right click; below,
	 * leather starts hunting and an iron ingot stops it.
	 */
	static void use(Player p, Mob m, Item i) {
		p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(i));
		m.interact(p, InteractionHand.MAIN_HAND);
	}

	@Test
	void provoker() {
		ServerLevel l = level();
		Player owner = player(l, 0, 0, 5);
		// Both provokers share the owner, so the buff can reach the ally 3 blocks away.
		ProvokerServantEntity p = spawn(l, PROVOKER_SERVANT, 0, 0, 0), ally = spawn(l, PROVOKER_SERVANT, 3, 0, 0);
		p.setTrueOwner(owner);
		ally.setTrueOwner(owner);
		use(owner, p, Items.BOW);
		assertTrue(p.getMainHandItem().is(Items.BOW));
		// Arrow power 2 is one of the terms in the damage sum checked below.
		p.setArrowPower(2);
		Villager v = add(l, EntityType.VILLAGER, 12);
		p.setTarget(v);
		// Waits on the ally, not on the caster, to prove the buff spreads.
		until(l, () -> ally.hasEffect(MobEffects.DAMAGE_BOOST));
		// Strength and Speed durations are summed, so the check holds however the 240 ticks are
		// split between the two effects, within 2 ticks.
		for (LivingEntity e : new LivingEntity[]{p, ally})
			assertEquals(240, e.getEffect(MobEffects.DAMAGE_BOOST).getDuration() + e.getEffect(MobEffects.MOVEMENT_SPEED).getDuration(), 2);
		// Any arrow within 20 blocks of the villager at x = 12 counts as the provoker's shot.
		until(l, () -> !l.getEntitiesOfClass(AbstractArrow.class, v.getBoundingBox().inflate(20)).isEmpty());
		AbstractArrow arrow = l.getEntitiesOfClass(AbstractArrow.class, v.getBoundingBox().inflate(20)).get(0);
		// base 2 (+0.22 difficulty), power 2, Strength 3 (the buff comes first)
		assertEquals(7 + GIConfiguration.get(GIConfiguration.PROVOKER_SERVANT_RANGED_DAMAGE), arrow.getBaseDamage(), 0.3);
		// Removing the villager and clearing the target leaves the provoker free to pick the sheep
		// by itself.
		v.discard();
		p.setTarget(null);
		use(owner, p, Items.LEATHER);
		Sheep sheep = add(l, EntityType.SHEEP, 6);
		until(l, () -> p.getTarget() == sheep);
		use(owner, p, Items.IRON_INGOT);
		assertFalse(p.isHunting());
		use(owner, p, Items.LEATHER);
		// The copy is loaded from the saved tag after leather turned hunting back on, so it checks
		// that hunting and arrow power survive NBT.
		ProvokerServantEntity copy = PROVOKER_SERVANT.get().create(l);
		copy.load(p.saveWithoutId(new CompoundTag()));
		assertTrue(copy.isHunting());
		assertEquals(2, copy.getArrowPower());
	}

	@Test
	void provokerHuntsNoBabyNorBuffsWhileHunting() {
		ServerLevel l = level();
		Player owner = player(l, 0, 0, 5);
		ProvokerServantEntity p = spawn(l, PROVOKER_SERVANT, 0, 0, 0);
		p.setTrueOwner(owner);
		use(owner, p, Items.LEATHER);
		// A baby sheep 4 blocks away must stay untargeted for 100 ticks.
		add(l, EntityType.SHEEP, 4).setBaby(true);
		tick(l, 100);
		assertNull(p.getTarget());
		// Placed relative to the provoker's current x, since it may have moved during the first
		// 100 ticks.
		Sheep adult = add(l, EntityType.SHEEP, p.getX() + 4);
		until(l, () -> p.getTarget() == adult);
		// Another 100 ticks while it hunts the sheep must pass with no Strength buff cast.
		tick(l, 100);
		assertFalse(p.hasEffect(MobEffects.DAMAGE_BOOST));
	}

	@Test
	void sorcerer() {
		// The floor lets the sorcerer land and move, which the leap check needs.
		ServerLevel l = floor();
		SorcererServantEntity s = spawn(l, SORCERER_SERVANT, 0, 0, 0);
		Villager v = add(l, EntityType.VILLAGER, 5);
		s.setTarget(v);
		until(l, () -> !l.getEntitiesOfClass(MagicFire.class, v.getBoundingBox()).isEmpty());
		// Once the fire reaches the villager at x = 5, the hit is exactly 3 health.
		assertEquals(v.getMaxHealth() - 3, v.getHealth());
		assertTrue(jumps(l, s, 100));
	}

	@Test
	void sorcererStaysWithNoEnemyNear() {
		ServerLevel l = floor();
		SorcererServantEntity s = spawn(l, SORCERER_SERVANT, 0, 0, 0);
		// A villager 12 blocks away is too far to make the sorcerer leap in 300 ticks.
		s.setTarget(add(l, EntityType.VILLAGER, 12));
		assertFalse(jumps(l, s, 300));
	}

	@Test
	void archivist() {
		ServerLevel l = level();
		Player owner = player(l, 0, 0, 5);
		ArchivistServantEntity a = spawn(l, ARCHIVIST_SERVANT, 0, 0, 0);
		// The ally stands 10 blocks the other way from the target and holds a plain bow, so
		// enchanting it can be seen.
		ProvokerServantEntity ally = spawn(l, PROVOKER_SERVANT, -10, 0, 0);
		a.setTrueOwner(owner);
		ally.setTrueOwner(owner);
		ally.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BOW));
		Villager v = add(l, EntityType.VILLAGER, 3);
		a.setTarget(v);
		until(l, () -> v.getHealth() < v.getMaxHealth());
		// A single hit of 4 from 3 blocks, and the push along +x, away from the archivist, must
		// exceed 0.5.
		assertEquals(v.getMaxHealth() - 4, v.getHealth());
		assertTrue(v.getDeltaMovement().x > 0.5);
		assertTrue(ally.getMainHandItem().isEnchanted());
		// The owner at z = 5 must take no damage from the attack.
		assertEquals(owner.getMaxHealth(), owner.getHealth());
	}

	@Test
	void archivistNeverEnchantsArchivistsNorTheSameAllyTwice() {
		ServerLevel l = level();
		ArchivistServantEntity a = spawn(l, ARCHIVIST_SERVANT, 0, 0, 0), b = spawn(l, ARCHIVIST_SERVANT, 5, 0, 0);
		ProvokerServantEntity ally = spawn(l, PROVOKER_SERVANT, -5, 0, 0);
		// Both the second archivist and the provoker are owned by the first archivist.
		for (Mob m : new Mob[]{b, ally}) {
			((Owned) m).setTrueOwner(a);
			m.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BOW));
		}
		a.setTarget(add(l, EntityType.VILLAGER, 15));
		until(l, () -> ally.getMainHandItem().isEnchanted());
		// A fresh plain bow for the same ally; over 900 more ticks neither it nor the other
		// archivist's bow may be enchanted.
		ally.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BOW));
		tick(l, 900);
		assertFalse(ally.getMainHandItem().isEnchanted() || b.getMainHandItem().isEnchanted());
	}

	@Test
	void firecaller() {
		ServerLevel l = level();
		FirecallerServantEntity f = spawn(l, FIRECALLER_SERVANT, 0, 0, 0);
		Villager v = add(l, EntityType.VILLAGER, 10);
		Sheep byV = add(l, EntityType.SHEEP, 10), byF = add(l, EntityType.SHEEP, -3);
		// Moves this sheep 1.2 blocks from the villager in z, inside the blast, while the other
		// sheep sits 3 blocks behind the firecaller.
		byV.moveTo(10, 0, 1.2);
		f.setTarget(v);
		until(l, () -> v.getHealth() < 20);
		// From 20 health, the villager at 8 or lower took the magma's 12, and the nearby sheep at
		// 14 or lower took the explosion's 6.
		assertTrue(v.getHealth() <= 8 && byV.getHealth() <= 14); // magma 12, explosion 6
		until(l, () -> byF.getHealth() < 20);
		// The sheep behind takes exactly 6, burns and is thrown up faster than 0.5, and fire is
		// left at its spot.
		assertTrue(byF.getHealth() == 14 && byF.isOnFire() && byF.getDeltaMovement().y > 0.5);
		assertTrue(l.getBlockState(new BlockPos(-3, 0, 0)).is(Blocks.FIRE));
	}

	@Test
	void firecallerHoldsMagmaWithPlayerNear() {
		ServerLevel l = level();
		FirecallerServantEntity f = spawn(l, FIRECALLER_SERVANT, 0, 0, 0);
		player(l, 3, 0, 0); // a stranger: the owner close by holds nothing back
		Villager v = add(l, EntityType.VILLAGER, 12);
		f.setTarget(v);
		// With a player 3 blocks away and the villager at x = 12, 300 ticks pass without a hit.
		tick(l, 300);
		assertEquals(20, v.getHealth());
	}

	@Test
	void invoker() {
		ServerLevel l = floor();
		Player owner = player(l, 0, 0, -3);
		InvokerServantEntity i = spawn(l, INVOKER_SERVANT, 0, 0, 0);
		i.setTrueOwner(owner);
		Villager v = add(l, EntityType.VILLAGER, 12);
		i.setTarget(v);
		// Four summons must appear, each owned by the invoker's owner and with a positive
		// LifeTicks saved, so each is timed.
		until(l, () -> all(l, SurrenderedServantEntity.class).size() == 4);
		for (SurrenderedServantEntity s : all(l, SurrenderedServantEntity.class))
			assertTrue(s.getTrueOwner() == owner && s.saveWithoutId(new CompoundTag()).getInt("LifeTicks") > 0);
		until(l, () -> all(l, InvokerFangs.class).size() > 20); // 3 lines of 16 toward the far target
		until(l, () -> v.getHealth() < 20);
	}

	@Test
	void invokerNear() {
		ServerLevel l = floor();
		InvokerServantEntity i = spawn(l, INVOKER_SERVANT, 0, 0, 0);
		Villager v = add(l, EntityType.VILLAGER, 2);
		Sheep s = add(l, EntityType.SHEEP, 0);
		s.moveTo(0, 0, -5);
		i.setTarget(v);
		// Holding back the area fangs, the teleport and the area damage leaves only the fangs
		// checked next.
		i.fangaoecooldown = i.teleportCooldown = i.areaDamageCooldown = 999;
		until(l, () -> all(l, InvokerFangs.class).size() == 21);
		// Of the 21 fangs, 8 must lie 2.5 blocks from the invoker, give or take 0.1.
		assertEquals(8, all(l, InvokerFangs.class).stream().filter(f -> Math.abs(f.distanceTo(i) - 2.5) < 0.1).count());
		// Freeing only the area damage: the sheep 5 blocks away on -z drops from 20 to 9 and is
		// pushed further along -z.
		i.areaDamageCooldown = -1;
		until(l, () -> s.getHealth() < 20);
		assertTrue(s.getHealth() == 9 && s.getDeltaMovement().z < -0.5);
		// With the teleport freed and the villager again 2 blocks from the invoker, it must leap
		// or teleport within 100 ticks.
		i.teleportCooldown = -1;
		v.moveTo(i.getX() + 2, 0, i.getZ());
		assertTrue(jumps(l, i, 100));
	}

	@Test
	void invokerIdle() {
		ServerLevel l = level();
		Player owner = player(l, 0, 0, -3);
		// The owner gets the ravaging research and a grudge against villagers, which the next test
		// shows are both needed.
		SEHelper.addResearch(owner, ResearchList.RAVAGING);
		SEHelper.getGrudgeEntityTypes(owner).add(EntityType.VILLAGER);
		InvokerServantEntity i = spawn(l, INVOKER_SERVANT, 0, 0, 0);
		i.setTrueOwner(owner);
		Sheep s = add(l, EntityType.SHEEP, 4);
		s.setColor(DyeColor.BLUE);
		Villager v = add(l, EntityType.VILLAGER, -4);
		tick(l, 5);
		// After 5 ticks the spell is under way, and the copy shows the casting state is saved.
		InvokerServantEntity copy = INVOKER_SERVANT.get().create(l);
		copy.load(i.saveWithoutId(new CompoundTag()));
		assertTrue(copy.isCastingSpell());
		// The blue sheep 4 blocks away must turn red.
		until(l, () -> s.getColor() == DyeColor.RED);
		until(l, v::isRemoved);
		// The villager is removed, and a Ravaged owned by the player must then exist.
		assertSame(owner, ((Owned) all(l, Mob.class).stream().filter(m -> m.getType() == ModEntityType.RAVAGED.get()).findFirst().get()).getTrueOwner());
	}

	@Test
	void invokerRavagesOnlyWithResearch() {
		ServerLevel l = level();
		Player owner = player(l, 0, 0, -3);
		SEHelper.getGrudgeEntityTypes(owner).add(EntityType.VILLAGER);
		InvokerServantEntity i = spawn(l, INVOKER_SERVANT, 0, 0, 0);
		i.setTrueOwner(owner);
		Villager v = add(l, EntityType.VILLAGER, -4);
		// Same grudge without the research: the villager must still be there after 900 ticks.
		tick(l, 900);
		assertFalse(v.isRemoved());
	}

	@Test
	void invokerShieldAndMelee() {
		ServerLevel l = level();
		Player owner = player(l, 0, 0, -3), other = player(l, 5, 0, 0);
		InvokerServantEntity i = spawn(l, INVOKER_SERVANT, 0, 0, 0);
		i.setTrueOwner(owner);
		AbstractArrow a = EntityType.ARROW.create(l);
		// Thirty arrow hits shot by the owner must not raise the shield.
		for (int n = 0; n < 30; n++)
			i.hurt(l.damageSources().arrow(a, owner), 1);
		assertFalse(i.getShieldedState());
		for (int n = 0; n < 30 && !i.getShieldedState(); n++)
			i.hurt(l.damageSources().arrow(a, other), 1);
		// Clears the hurt cooldown, so the false from the next hit comes from the shield and not
		// from vanilla's invulnerable ticks.
		i.invulnerableTime = 0;
		assertFalse(i.hurt(l.damageSources().arrow(a, other), 5));
		// A copy loaded from the saved tag must still be shielded.
		InvokerServantEntity copy = INVOKER_SERVANT.get().create(l);
		copy.load(i.saveWithoutId(new CompoundTag()));
		assertTrue(copy.getShieldedState());
		// Generic damage must break the shield within 30 hits.
		for (int n = 0; n < 30 && i.getShieldedState(); n++)
			i.hurt(l.damageSources().generic(), 1);
		assertFalse(i.getShieldedState());
		// A melee hit from the invoker blinds the player it strikes.
		i.doHurtTarget(other);
		assertTrue(other.hasEffect(MobEffects.BLINDNESS));
	}
}
