// Stand-in for Minecraft's Level: blocks by position, an entity list and box queries; sounds and particles do nothing.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Holds blocks in a map and entities in a list, with no chunks or dimensions; every position
 * shares one biome, and the difficulty is always normal.
 */
public abstract class Level implements LevelReader {
	public final boolean isClientSide;
	public final RandomSource random = RandomSource.create();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	protected final List<Entity> entities = new ArrayList<>();
	private final GameRules gameRules = new GameRules();
	private final DamageSources damageSources = new DamageSources();
	private Holder<Biome> biome = new Holder.Reference<>(Biomes.PLAINS, new Biome());
	protected long dayTime;

	protected Level(boolean isClientSide) {
		this.isClientSide = isClientSide;
	}

	public RandomSource getRandom() {
		return random;
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		BlockState state = blocks.get(pos);
		return state == null ? Blocks.AIR.defaultBlockState() : state;
	}

	/**
	 * Ignores the flags, sends no neighbour updates and always returns true, whereas Minecraft
	 * returns false when the state does not change.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		if (state.isAir())
			blocks.remove(pos.immutable());
		else
			blocks.put(pos.immutable(), state);
		return true;
	}

	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
		return setBlock(pos, state, 3);
	}

	public int getMinBuildHeight() {
		return -64;
	}

	public int getMaxBuildHeight() {
		return 320;
	}

	/** Sent to the clients tracking the entity: there are none here. */
	public void broadcastEntityEvent(Entity entity, byte id) {
	}

	public boolean addFreshEntity(Entity entity) {
		if (!entities.contains(entity))
			entities.add(entity);
		return true;
	}

	public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
		return getEntitiesOfClass(Entity.class, box, e -> e != except && filter.test(e));
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> out = new ArrayList<>();
		for (Entity e : new ArrayList<>(entities))
			if (type.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(type.cast(e)))
				out.add(type.cast(e));
		return out;
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
		return getEntitiesOfClass(type, box, e -> true);
	}

	public <T extends LivingEntity> List<T> getNearbyEntities(Class<T> type, TargetingConditions conditions, LivingEntity source, AABB box) {
		return getEntitiesOfClass(type, box, e -> conditions.test(source, e));
	}

	public long getDayTime() {
		return dayTime;
	}

	public void setDayTime(long time) {
		dayTime = time;
	}

	/**
	 * A fixed window of day time, unlike Minecraft, where night follows sky darkness, which rain
	 * and thunder also raise.
	 */
	public boolean isNight() {
		long t = Math.floorMod(dayTime, 24000L);
		return t >= 13000L && t < 23000L;
	}

	public RegistryAccess registryAccess() {
		return RegistryAccess.BUILT_IN;
	}

	public GameRules getGameRules() {
		return gameRules;
	}

	public DamageSources damageSources() {
		return damageSources;
	}

	public Holder<Biome> getBiome(BlockPos pos) {
		return biome;
	}

	public void setBiome(ResourceKey<Biome> key) {
		biome = new Holder.Reference<>(key, new Biome());
	}

	public Difficulty getDifficulty() {
		return Difficulty.NORMAL;
	}

	/**
	 * No chunk inhabited time or moon brightness is passed in here, unlike Minecraft, so only
	 * difficulty and time reach the result.
	 */
	public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
		return new DifficultyInstance(getDifficulty(), getDayTime(), 0L, 0.0F);
	}

	public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
	}

	public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}
}
