/*
 * Tests the mod's servants in a fresh level by spawning them through their registered types,
 * giving them targets and ticking the level, then checking health lost, effects and state. Each
 * test has an owner player at 0,0,-3 and a foe player at 1,0,0; servants given that owner must
 * spare it and its other servants. Timings are checked tick by tick, so a change to an attack
 * cooldown or warm-up shows up as shifted numbers here.
 */
package net.gardeto.goety_invaded;

import static net.gardeto.goety_invaded.TestGame.*;
import static net.gardeto.goety_invaded.init.GoetyInvadedModEntities.*;
import static org.junit.jupiter.api.Assertions.*;

import com.Polarice3.Goety.common.entities.ModEntityType;
import com.Polarice3.Goety.common.entities.ally.Summoned;
import net.gardeto.goety_invaded.entity.*;
import net.gardeto.goety_invaded.init.GoetyInvadedModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import org.junit.jupiter.api.Test;

/** Basher, Inquisitor, Marauder, Alchemist, Necromancer and Surrendered servants and fangs, spawned by their registered types and ticked by the level. */
class ServantsTest {
	final ServerLevel level = level();
	/**
	 * The foe stands one block from a servant spawned at the origin, close enough for a melee hit
	 * on the first tick.
	 */
	final Player owner = player(level, 0, 0, -3), foe = player(level, 1, 0, 0);

	float lost(LivingEntity e) {
		return e.getMaxHealth() - e.getHealth();
	}

	@Test
	void basherShieldBlocksFrontHitsUntilAnAxeStunsIt() {
		BasherServantEntity basher = spawn(level, BASHER_SERVANT, 0, 0, 0);
		basher.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.SHIELD));
		basher.setTarget(foe);
		tick(level, 1);
		// One tick after getting its target, the basher hits the foe for 3 in its attacking pose.
		assertEquals(3, lost(foe));
		assertEquals(BasherServantEntity.IllagerServantArmPose.ATTACKING, basher.getArmPose());
		owner.moveTo(0, 0, 2); // in front of the basher
		// A bare front hit is blocked: hurt returns false and there is no stun.
		assertFalse(basher.hurt(level.damageSources().mobAttack(owner), 4));
		assertFalse(basher.getStunnedState());
		owner.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(new AxeItem(new Item.Properties())));
		// An axe hit is still blocked but stuns the basher, and it loses no health.
		assertFalse(basher.hurt(level.damageSources().mobAttack(owner), 4));
		assertTrue(basher.getStunnedState());
		assertEquals(0, lost(basher));
		owner.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		// Once stunned, a bare hit gets through for the full 4.
		assertTrue(basher.hurt(level.damageSources().mobAttack(owner), 4));
		assertEquals(4, lost(basher));
		// The stun lasts past tick 60 with no attacks, and has ended by tick 65, when the basher
		// hits again for another 3.
		tick(level, 59);
		assertTrue(basher.getStunnedState());
		assertEquals(3, lost(foe));
		tick(level, 5);
		assertFalse(basher.getStunnedState());
		assertEquals(6, lost(foe));
	}

	@Test
	void inquisitorHitsForItsDamage() {
		InquisitorServantEntity inquisitor = spawn(level, INQUISITOR_SERVANT, 0, 0, 0);
		inquisitor.setTarget(foe);
		tick(level, 1);
		// The inquisitor deals 10 on its first tick.
		assertEquals(10, lost(foe));
	}

	@Test
	void marauderWindsUpThenHitsAndKeepsItsHelmet() {
		MarauderServantEntity marauder = spawn(level, MARAUDER_SERVANT, 0, 0, 0);
		marauder.setTrueOwner(owner);
		ItemStack ingot = new ItemStack(GoetyInvadedModItems.PLATINUM_INGOT.get());
		foe.setItemInHand(InteractionHand.MAIN_HAND, ingot);
		// The foe is not the owner, so its ingot does not armor the marauder.
		marauder.interact(foe, InteractionHand.MAIN_HAND);
		assertFalse(marauder.isArmored());
		owner.setItemInHand(InteractionHand.MAIN_HAND, ingot);
		// The owner's ingot does, and the armored state survives a save and load with armor 6.
		marauder.interact(owner, InteractionHand.MAIN_HAND);
		MarauderServantEntity loaded = MARAUDER_SERVANT.get().create(level);
		loaded.load(marauder.saveWithoutId(new CompoundTag()));
		assertTrue(loaded.isArmored());
		assertEquals(6, loaded.getAttributeValue(Attributes.ARMOR));
		marauder.setTarget(foe);
		// For 20 ticks it winds up without damage; the 21st tick ends the charge with a hit for 2.
		tick(level, 20);
		assertTrue(marauder.isCharging());
		assertEquals(0, lost(foe));
		tick(level, 1);
		assertFalse(marauder.isCharging());
		assertEquals(2, lost(foe));
	}

	@Test
	void alchemistPotionHurtsTheFoeOnlyAndItDrinksWhenHurt() {
		AlchemistServantEntity alchemist = spawn(level, ALCHEMIST_SERVANT, -1, 0, 0);
		alchemist.setTrueOwner(owner);
		// The owner and an allied basher stand 2 blocks either side of the golem target to check
		// that potions thrown at it leave them unhurt.
		owner.moveTo(5, 0, 2);
		BasherServantEntity ally = spawn(level, BASHER_SERVANT, 5, 0, -2);
		ally.setTrueOwner(owner);
		IronGolem golem = spawn(level, () -> EntityType.IRON_GOLEM, 5, 0, 0);
		alchemist.setTarget(golem);
		foe.discard();
		tick(level, 200);
		assertTrue(lost(golem) > 0);
		assertEquals(0, lost(owner) + lost(ally));
		alchemist.setTarget(null);
		// A magic hit of 5 with no target starts it drinking; after 32 more ticks only 1 health is
		// still lost.
		alchemist.hurt(level.damageSources().magic(), 5);
		tick(level, 1);
		assertTrue(alchemist.isDrinking());
		tick(level, 32);
		assertEquals(1, lost(alchemist));
	}

	@Test
	void lingeringCloudSparesThrowerAndItsAllies() {
		AlchemistServantEntity alchemist = spawn(level, ALCHEMIST_SERVANT, 2, 0, 1);
		alchemist.setTrueOwner(owner);
		owner.moveTo(0, 0, -1);
		OwnedThrownPotion potion = new OwnedThrownPotion(level, alchemist);
		// A harming lingering potion thrown by the alchemist, moving along +x from x -1 toward the
		// foe.
		potion.setItem(PotionContents.createItemStack(Items.LINGERING_POTION, Potions.HARMING));
		potion.setPos(-1, 0.5, 0);
		potion.setDeltaMovement(0.5, 0, 0);
		level.addFreshEntity(potion);
		tick(level, 45);
		// After 45 ticks the cloud has hurt the foe by 6, while the owner and the alchemist lost
		// nothing.
		assertEquals(6, lost(foe));
		assertEquals(0, lost(owner) + lost(alchemist));
	}

	@Test
	void necromancerBoltHurtsTheFoeAndHealsAnUndeadAlly() {
		NecromancerServantEntity necromancer = spawn(level, NECROMANCER_SERVANT, -8, 0, 0);
		necromancer.setTrueOwner(owner);
		necromancer.setTarget(foe);
		// From 9 blocks away the bolt deals 7 within 40 ticks and slows the foe.
		tick(level, 40);
		assertEquals(7, lost(foe));
		assertTrue(foe.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
		// The undead ally stands between the necromancer and the foe; over 100 ticks it is healed
		// from 5 to 10 and sped up, while the foe takes no more damage.
		Summoned undead = spawn(level, ModEntityType.ZOMBIE_SERVANT, -4, 0, 0);
		undead.setTrueOwner(owner);
		undead.setHealth(5);
		tick(level, 100);
		assertEquals(10, undead.getHealth());
		assertTrue(undead.hasEffect(MobEffects.MOVEMENT_SPEED));
		assertEquals(7, lost(foe));
	}

	@Test
	void surrenderedChargesTheFoeNotItsOwnerReturnsToItsOriginAndDiesWithItsLife() {
		SurrenderedServantEntity surrendered = spawn(level, SURRENDERED_SERVANT, 0, 0, -2);
		surrendered.setTrueOwner(owner);
		surrendered.setBoundOrigin(new BlockPos(0, 0, 0));
		// A life of 120 ticks, reached by the last check at 90 plus 20 plus 10 ticks.
		surrendered.setLimitedLife(120);
		surrendered.setTarget(foe);
		tick(level, 90);
		// The foe's loss comes in whole hits of 5, and the owner is never hurt.
		assertTrue(lost(foe) >= 5 && lost(foe) % 5 == 0);
		assertEquals(0, lost(owner));
		surrendered.setTarget(null);
		// Moved to z 9 with no target, it heads back toward its bound origin within 20 ticks.
		surrendered.moveTo(0, 0, 9, 0, 0);
		tick(level, 20);
		assertTrue(surrendered.getZ() < 8);
		tick(level, 10);
		assertFalse(surrendered.isAlive());
	}

	@Test
	void fangsBiteANonAllyAfterTheirWarmupNotAnAlly() {
		BasherServantEntity ally = spawn(level, BASHER_SERVANT, 1, 0, 0);
		ally.setTrueOwner(owner);
		level.addFreshEntity(InvokerFangs.create(level, 1, 0, 0, 0, 3, owner));
		// Nothing bites for 3 ticks; on the fourth the foe loses 6 while the owner's basher at the
		// same spot is spared.
		tick(level, 3);
		assertEquals(0, lost(foe));
		tick(level, 1);
		assertEquals(6, lost(foe));
		assertEquals(0, lost(ally));
	}
}
