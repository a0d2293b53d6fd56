// Stand-in for Minecraft's LivingEntity: health, hurt/heal/death, effects, attributes, equipment; only what this mod calls.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

public abstract class LivingEntity extends Entity {
	private static final TagKey<EntityType<?>> INVERTED_HEALING_AND_HARM = TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace("inverted_healing_and_harm"));
	private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private float health;
	protected float lastHurt;
	public int deathTime;
	public int invulnerableTime;
	public float yHeadRot;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		DefaultAttributes.getSupplier(type).values().forEach((a, v) -> attributes.put(a, new AttributeInstance(a, v)));
		this.health = getMaxHealth();
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		tag.putFloat("Health", health);
		tag.putShort("DeathTime", (short) deathTime);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		if (tag.contains("Health", 99)) {
			setHealth(tag.getFloat("Health"));
		}
		deathTime = tag.getShort("DeathTime");
	}

	@Nullable
	public AttributeInstance getAttribute(Holder<Attribute> attribute) {
		return attributes.get(attribute);
	}

	public double getAttributeValue(Holder<Attribute> attribute) {
		AttributeInstance instance = getAttribute(attribute);
		return instance != null ? instance.getValue() : attribute.value().getDefaultValue();
	}

	public float getHealth() {
		return health;
	}

	public void setHealth(float health) {
		this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
	}

	public float getMaxHealth() {
		return (float) getAttributeValue(Attributes.MAX_HEALTH);
	}

	public void heal(float amount) {
		if (getHealth() > 0.0F) {
			setHealth(getHealth() + amount);
		}
	}

	public boolean isDeadOrDying() {
		return getHealth() <= 0.0F;
	}

	@Override
	public boolean isAlive() {
		return !isRemoved() && getHealth() > 0.0F;
	}

	@Override
	public boolean isPickable() {
		return !isRemoved();
	}

	@Override
	public boolean hurt(DamageSource source, float amount) {
		if (isInvulnerableTo(source) || level().isClientSide || isDeadOrDying()) {
			return false;
		}
		// Health drops by the raw amount; Minecraft first lowers it by armor, resistance,
		// enchantments and absorption.
		boolean full = true;
		if (invulnerableTime > 10) {
			if (amount <= lastHurt) {
				return false;
			}
			setHealth(getHealth() - amount + lastHurt);
			lastHurt = amount;
			full = false;
		} else {
			lastHurt = amount;
			invulnerableTime = 20;
			setHealth(getHealth() - amount);
		}
		Vec3 from = source.getSourcePosition();
		if (full && from != null) {
			knockback(0.4, from.x - getX(), from.z - getZ());
		}
		if (isDeadOrDying()) {
			die(source);
		}
		return true;
	}

	/**
	 * Does nothing here; Minecraft marks the entity dead, drops its loot and broadcasts the death
	 * event.
	 */
	public void die(DamageSource source) {
	}

	protected void tickDeath() {
		deathTime++;
		// No client-side check and no death particles here, unlike Minecraft.
		if (deathTime >= 20 && !isRemoved()) {
			remove(RemovalReason.KILLED);
		}
	}

	public void kill() {
		hurt(damageSources().genericKill(), Float.MAX_VALUE);
	}

	/**
	 * Records nothing here; Minecraft remembers the mob and the tick it attacked.
	 */
	public void setLastHurtByMob(@Nullable LivingEntity mob) {
	}

	public void knockback(double strength, double x, double z) {
		strength *= 1.0 - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
		// A zero direction skips the push here, and there is no upward lift; Minecraft picks a
		// random direction and lifts grounded entities.
		if (strength > 0.0 && (x != 0.0 || z != 0.0)) {
			Vec3 old = getDeltaMovement();
			Vec3 push = new Vec3(x, 0.0, z).normalize().scale(strength);
			setDeltaMovement(old.x / 2.0 - push.x, old.y, old.z / 2.0 - push.z);
		}
	}

	public boolean canAttack(LivingEntity target) {
		return target.canBeSeenAsEnemy();
	}

	public boolean canBeSeenAsEnemy() {
		return !isInvulnerable() && canBeSeenByAnyone();
	}

	public boolean canBeSeenByAnyone() {
		return !isSpectator() && isAlive();
	}

	/**
	 * Same level is enough here; Minecraft also traces a ray between the eyes that blocks must not
	 * cut.
	 */
	public boolean hasLineOfSight(Entity entity) {
		return entity.level() == level();
	}

	public boolean isInvertedHealAndHarm() {
		return getType().is(INVERTED_HEALING_AND_HARM);
	}

	public void swing(InteractionHand hand) {
	}

	/** Moves to the spot, lowered onto the first solid block below; false (no move) if there is none or it is blocked. */
	public boolean randomTeleport(double x, double y, double z, boolean broadcastTeleport) {
		BlockPos pos = BlockPos.containing(x, y, z);
		while (pos.getY() > level().getMinBuildHeight()) {
			BlockPos below = pos.below();
			if (!isFree(below)) {
				if (!isFree(pos) || !isFree(pos.offset(0, 1, 0))) {
					return false;
				}
				setPos(x, pos.getY(), z);
				return true;
			}
			pos = below;
		}
		return false;
	}

	private boolean isFree(BlockPos pos) {
		return level().getBlockState(pos).getCollisionShape(level(), pos).isEmpty();
	}

	public boolean isBaby() {
		return false;
	}

	public boolean addEffect(MobEffectInstance effect) {
		return addEffect(effect, null);
	}

	public boolean addEffect(MobEffectInstance effect, @Nullable Entity source) {
		MobEffectInstance old = activeEffects.get(effect.getEffect().value());
		if (old == null) {
			activeEffects.put(effect.getEffect().value(), effect);
			return true;
		}
		return old.update(effect);
	}

	public boolean hasEffect(Holder<MobEffect> effect) {
		return activeEffects.containsKey(effect.value());
	}

	@Nullable
	public MobEffectInstance getEffect(Holder<MobEffect> effect) {
		return activeEffects.get(effect.value());
	}

	protected void tickEffects() {
		activeEffects.values().removeIf(e -> !e.tick());
	}

	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.EMPTY);
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public ItemStack getMainHandItem() {
		return getItemBySlot(EquipmentSlot.MAINHAND);
	}

	public ItemStack getOffhandItem() {
		return getItemBySlot(EquipmentSlot.OFFHAND);
	}

	public boolean isHolding(Predicate<ItemStack> predicate) {
		return predicate.test(getMainHandItem()) || predicate.test(getOffhandItem());
	}

	public ItemStack getProjectile(ItemStack weapon) {
		return ItemStack.EMPTY;
	}

	public HumanoidArm getMainArm() {
		return HumanoidArm.RIGHT;
	}

	public float getYHeadRot() {
		return yHeadRot;
	}

	public void setYHeadRot(float yHeadRot) {
		this.yHeadRot = yHeadRot;
	}

	// Ticking: effects and death in baseTick, then the AI step and the move by the delta (no gravity; ground friction on every axis).
	@Override
	public void baseTick() {
		super.baseTick();
		if (invulnerableTime > 0) {
			invulnerableTime--;
		}
		if (isDeadOrDying()) {
			tickDeath();
		}
		tickEffects();
	}

	@Override
	public void tick() {
		super.tick();
		if (!isRemoved()) {
			aiStep();
		}
	}

	public void aiStep() {
		if (!isDeadOrDying() && !level().isClientSide) {
			serverAiStep();
		}
		Vec3 motion = getDeltaMovement();
		if (motion.lengthSqr() > 0.0) {
			setPos(position().add(motion));
			motion = motion.scale(0.546);
			setDeltaMovement(motion.lengthSqr() < 1.0E-5 ? Vec3.ZERO : motion);
		}
	}

	protected void serverAiStep() {
	}
}
