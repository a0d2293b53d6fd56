// Stand-in for Minecraft's Entity: only what this mod calls (position, motion, fire, removal, save/load).
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

public abstract class Entity {
	private static int nextId = 1;
	protected final SynchedEntityData entityData;
	protected final RandomSource random = RandomSource.create();
	public boolean hurtMarked;
	public int tickCount;
	private final EntityType<?> type;
	private final Level level;
	private final int id = nextId++;
	protected UUID uuid = UUID.randomUUID();
	private Vec3 position = Vec3.ZERO;
	private Vec3 deltaMovement = Vec3.ZERO;
	private float yRot;
	private float xRot;
	private boolean invulnerable;
	private boolean noGravity;
	private int remainingFireTicks;
	@Nullable
	private RemovalReason removalReason;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
		this.defineSynchedData(builder);
		this.entityData = builder.build();
	}

	protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

	protected abstract void readAdditionalSaveData(CompoundTag tag);

	protected abstract void addAdditionalSaveData(CompoundTag tag);

	public EntityType<?> getType() {
		return type;
	}

	public int getId() {
		return id;
	}

	public UUID getUUID() {
		return uuid;
	}

	public Level level() {
		return level;
	}

	public DamageSources damageSources() {
		return level.damageSources();
	}

	public RandomSource getRandom() {
		return random;
	}

	public double getX() {
		return position.x;
	}

	public double getY() {
		return position.y;
	}

	public double getZ() {
		return position.z;
	}

	public double getY(double scale) {
		return position.y + getBbHeight() * scale;
	}

	public double getEyeY() {
		return position.y + getEyeHeight();
	}

	public float getEyeHeight() {
		return type.getEyeHeight();
	}

	public Vec3 getEyePosition() {
		return new Vec3(getX(), getEyeY(), getZ());
	}

	public Vec3 position() {
		return position;
	}

	public BlockPos blockPosition() {
		return BlockPos.containing(position.x, position.y, position.z);
	}

	public float getBbWidth() {
		return type.getWidth();
	}

	public float getBbHeight() {
		return type.getHeight();
	}

	public AABB getBoundingBox() {
		double w = getBbWidth() / 2.0;
		return new AABB(getX() - w, getY(), getZ() - w, getX() + w, getY() + getBbHeight(), getZ() + w);
	}

	public double getRandomX(double scale) {
		return getX() + getBbWidth() * (2.0 * random.nextDouble() - 1.0) * scale;
	}

	public double getRandomY() {
		return getY(random.nextDouble());
	}

	public double getRandomZ(double scale) {
		return getZ() + getBbWidth() * (2.0 * random.nextDouble() - 1.0) * scale;
	}

	public void setPosRaw(double x, double y, double z) {
		this.position = new Vec3(x, y, z);
	}

	public void setPos(double x, double y, double z) {
		setPosRaw(x, y, z);
	}

	public void setPos(Vec3 pos) {
		setPos(pos.x, pos.y, pos.z);
	}

	public void moveTo(double x, double y, double z, float yRot, float xRot) {
		setPos(x, y, z);
		setYRot(yRot);
		setXRot(xRot);
	}

	public void moveTo(double x, double y, double z) {
		setPos(x, y, z);
	}

	public void moveTo(BlockPos pos, float yRot, float xRot) {
		moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yRot, xRot);
	}

	public double distanceToSqr(double x, double y, double z) {
		double dx = getX() - x, dy = getY() - y, dz = getZ() - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double distanceToSqr(Vec3 pos) {
		return distanceToSqr(pos.x, pos.y, pos.z);
	}

	public double distanceToSqr(Entity other) {
		return distanceToSqr(other.position());
	}

	public float distanceTo(Entity other) {
		return (float) Math.sqrt(distanceToSqr(other));
	}

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void setDeltaMovement(Vec3 motion) {
		this.deltaMovement = motion;
	}

	public void setDeltaMovement(double x, double y, double z) {
		setDeltaMovement(new Vec3(x, y, z));
	}

	public void push(double x, double y, double z) {
		setDeltaMovement(deltaMovement.add(x, y, z));
	}

	public boolean isNoGravity() {
		return noGravity;
	}

	public void setNoGravity(boolean noGravity) {
		this.noGravity = noGravity;
	}

	/**
	 * Always false in this stub; Minecraft sets it from collisions during movement.
	 */
	public boolean onGround() {
		return false;
	}

	public float getYRot() {
		return yRot;
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public float getXRot() {
		return xRot;
	}

	public void setXRot(float xRot) {
		this.xRot = xRot;
	}

	/**
	 * The partial tick is ignored; Minecraft interpolates the rotation with it.
	 */
	public Vec3 getViewVector(float partialTicks) {
		float pitch = getXRot() * Mth.DEG_TO_RAD;
		float yaw = -getYRot() * Mth.DEG_TO_RAD;
		float cosYaw = Mth.cos(yaw);
		float sinYaw = Mth.sin(yaw);
		float cosPitch = Mth.cos(pitch);
		float sinPitch = Mth.sin(pitch);
		return new Vec3(sinYaw * cosPitch, -sinPitch, cosYaw * cosPitch);
	}

	/** A client copy receives what its server copy broadcast. */
	public void handleEntityEvent(byte id) {
	}

	public void tick() {
		baseTick();
	}

	public void baseTick() {
		tickCount++;
		if (remainingFireTicks > 0) {
			if (fireImmune()) {
				setRemainingFireTicks(Math.max(0, remainingFireTicks - 4));
			} else {
				if (remainingFireTicks % 20 == 0) {
					hurt(damageSources().onFire(), 1.0F);
				}
				setRemainingFireTicks(remainingFireTicks - 1);
			}
		}
		// Any entity 64 below the floor is discarded; Minecraft instead hurts living entities with
		// out-of-world damage.
		if (getY() < level.getMinBuildHeight() - 64) {
			discard();
		}
	}

	public void setRemainingFireTicks(int ticks) {
		this.remainingFireTicks = ticks;
	}

	public void igniteForSeconds(float seconds) {
		igniteForTicks(Mth.floor(seconds * 20.0F));
	}

	public void igniteForTicks(int ticks) {
		if (remainingFireTicks < ticks) {
			setRemainingFireTicks(ticks);
		}
	}

	public boolean isOnFire() {
		return !fireImmune() && remainingFireTicks > 0;
	}

	public boolean fireImmune() {
		return type.fireImmune();
	}

	public boolean hurt(DamageSource source, float amount) {
		return false;
	}

	public boolean isInvulnerableTo(DamageSource source) {
		// Checks only the generic_kill, on_fire and in_fire keys; Minecraft checks the
		// bypasses-invulnerability and is-fire damage type tags, and fall immunity too.
		return isRemoved() || invulnerable && !source.is(DamageTypes.GENERIC_KILL) && !source.isCreativePlayer()
				|| (source.is(DamageTypes.ON_FIRE) || source.is(DamageTypes.IN_FIRE)) && fireImmune();
	}

	public boolean isInvulnerable() {
		return invulnerable;
	}

	/**
	 * Always false here; Minecraft compares scoreboard teams.
	 */
	public boolean isAlliedTo(Entity other) {
		return false;
	}

	public boolean isPickable() {
		return false;
	}

	public boolean isSpectator() {
		return false;
	}

	/**
	 * Plays nothing here; Minecraft plays the sound at the entity unless it is silent.
	 */
	public void playSound(SoundEvent sound, float volume, float pitch) {
	}

	public SoundSource getSoundSource() {
		return SoundSource.NEUTRAL;
	}

	public Component getName() {
		return Component.translatable(type.getDescriptionId());
	}

	@Nullable
	public ItemEntity spawnAtLocation(ItemStack stack) {
		if (stack.isEmpty()) {
			return null;
		}
		// No default pickup delay and no client-side check here, unlike Minecraft.
		ItemEntity item = new ItemEntity(level, getX(), getY(), getZ(), stack);
		level.addFreshEntity(item);
		return item;
	}

	/**
	 * Null here; Minecraft returns a packet that spawns the entity on clients.
	 */
	public Packet<ClientGamePacketListener> getAddEntityPacket(ServerEntity serverEntity) {
		return null;
	}

	public boolean isAlive() {
		return !isRemoved();
	}

	public boolean isRemoved() {
		return removalReason != null;
	}

	public void remove(RemovalReason reason) {
		if (removalReason == null) {
			removalReason = reason;
		}
	}

	public void discard() {
		remove(RemovalReason.DISCARDED);
	}

	public CompoundTag saveWithoutId(CompoundTag tag) {
		// Flat X, Y, Z and rotation keys; Minecraft writes Pos, Motion and Rotation lists, so
		// these tags do not match its saves.
		tag.putDouble("X", getX());
		tag.putDouble("Y", getY());
		tag.putDouble("Z", getZ());
		tag.putFloat("YRot", getYRot());
		tag.putFloat("XRot", getXRot());
		tag.putInt("Fire", remainingFireTicks);
		tag.putBoolean("Invulnerable", invulnerable);
		tag.putUUID("UUID", uuid);
		addAdditionalSaveData(tag);
		return tag;
	}

	public void load(CompoundTag tag) {
		setPos(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"));
		setYRot(tag.getFloat("YRot"));
		setXRot(tag.getFloat("XRot"));
		remainingFireTicks = tag.getInt("Fire");
		invulnerable = tag.getBoolean("Invulnerable");
		if (tag.hasUUID("UUID")) {
			uuid = tag.getUUID("UUID");
		}
		readAdditionalSaveData(tag);
	}

	public enum RemovalReason {
		KILLED, DISCARDED
	}
}
