// Stand-in for Minecraft's Mob: goals, target, controls, spawn hooks; only what this mod calls.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.loot.LootTable;
import org.jetbrains.annotations.Nullable;

public abstract class Mob extends LivingEntity {
	public final GoalSelector goalSelector = new GoalSelector();
	public final GoalSelector targetSelector = new GoalSelector();
	protected LookControl lookControl;
	protected MoveControl moveControl;
	protected PathNavigation navigation;
	@Nullable
	private LivingEntity target;
	private boolean aggressive;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		this.lookControl = new LookControl();
		this.moveControl = new MoveControl();
		this.navigation = new PathNavigation(this, level);
		if (level != null && !level.isClientSide) {
			registerGoals();
		}
	}

	public static AttributeSupplier.Builder createMobAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0);
	}

	protected void registerGoals() {
	}

	public LookControl getLookControl() {
		return lookControl;
	}

	public MoveControl getMoveControl() {
		return moveControl;
	}

	public PathNavigation getNavigation() {
		return navigation;
	}

	@Nullable
	public LivingEntity getTarget() {
		return target;
	}

	public void setTarget(@Nullable LivingEntity target) {
		this.target = target;
	}

	public boolean isAggressive() {
		return aggressive;
	}

	public void setAggressive(boolean aggressive) {
		this.aggressive = aggressive;
	}

	public int getMaxHeadXRot() {
		return 40;
	}

	public int getMaxHeadYRot() {
		return 75;
	}

	public void spawnAnim() {
	}

	@Nullable
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
		// Returns the data unchanged, skipping the real Mob's random follow-range bonus and its
		// left-handed roll.
		return spawnGroupData;
	}

	protected void populateDefaultEquipmentSlots(RandomSource random, DifficultyInstance difficulty) {
	}

	protected void populateDefaultEquipmentEnchantments(ServerLevelAccessor level, RandomSource random, DifficultyInstance difficulty) {
	}

	public void setDropChance(EquipmentSlot slot, float chance) {
	}

	public void setGuaranteedDrop(EquipmentSlot slot) {
	}

	protected ResourceKey<LootTable> getDefaultLootTable() {
		return getType().getDefaultLootTable();
	}

	public boolean canFireProjectileWeapon(ProjectileWeaponItem weapon) {
		return false;
	}

	public InteractionResult interact(Player player, InteractionHand hand) {
		return mobInteract(player, hand);
	}

	protected InteractionResult mobInteract(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	public boolean isWithinMeleeAttackRange(LivingEntity target) {
		double reach = Math.sqrt(2.04) - 0.6;
		return getBoundingBox().inflate(reach, 0.0, reach).intersects(target.getBoundingBox());
	}

	// Replaces this mob by a new one of the type at the same place (equipment copied if asked) and removes it.
	@Nullable
	public <T extends Mob> T convertTo(EntityType<T> type, boolean transferInventory) {
		if (isRemoved()) {
			return null;
		}
		T mob = type.create(level());
		if (mob == null) {
			return null;
		}
		// Carries over only place, rotation and equipment; the real convertTo also keeps the name,
		// baby state and persistence.
		mob.moveTo(getX(), getY(), getZ(), getYRot(), getXRot());
		if (transferInventory) {
			for (EquipmentSlot slot : EquipmentSlot.values()) {
				mob.setItemSlot(slot, getItemBySlot(slot).copy());
			}
		}
		level().addFreshEntity(mob);
		discard();
		return mob;
	}

	/** Deals ATTACK_DAMAGE as a mob attack, with ATTACK_KNOCKBACK, as the game does. */
	public boolean doHurtTarget(Entity target) {
		// Ignores weapon enchantments and records no last hurt mob, unlike the real Mob.
		float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
		DamageSource source = damageSources().mobAttack(this);
		boolean hurt = target.hurt(source, damage);
		if (hurt) {
			float knockback = (float) getAttributeValue(Attributes.ATTACK_KNOCKBACK);
			if (knockback > 0.0F && target instanceof LivingEntity living) {
				living.knockback(knockback * 0.5F, Mth.sin(getYRot() * Mth.DEG_TO_RAD), -Mth.cos(getYRot() * Mth.DEG_TO_RAD));
				setDeltaMovement(getDeltaMovement().multiply(0.6, 1.0, 0.6));
			}
		}
		return hurt;
	}

	@Override
	protected void serverAiStep() {
		// Full selector passes run every tick, and the look and move controls never tick; the real
		// Mob does full passes every other tick and ticks its controls.
		super.serverAiStep();
		targetSelector.tick();
		goalSelector.tick();
		navigation.tick();
		customServerAiStep();
	}

	protected void customServerAiStep() {
	}
}
