// Stand-in for Minecraft's DamageSources: builds the sources this mod deals (no registry access needed).
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import org.jetbrains.annotations.Nullable;

public class DamageSources {
	public DamageSources() {
	}

	private DamageSource source(ResourceKey<DamageType> key, @Nullable Entity direct, @Nullable Entity causing) {
		// Builds a fresh holder with exhaustion 0 and the key's path as message id; Minecraft
		// reads both from its registry, where many differ.
		return new DamageSource(new Holder.Reference<>(key, new DamageType(key.location().getPath(), 0.0F)), direct, causing);
	}

	public DamageSource generic() {
		return source(DamageTypes.GENERIC, null, null);
	}

	public DamageSource genericKill() {
		return source(DamageTypes.GENERIC_KILL, null, null);
	}

	public DamageSource inFire() {
		return source(DamageTypes.IN_FIRE, null, null);
	}

	public DamageSource onFire() {
		return source(DamageTypes.ON_FIRE, null, null);
	}

	public DamageSource magic() {
		return source(DamageTypes.MAGIC, null, null);
	}

	public DamageSource indirectMagic(Entity source, @Nullable Entity indirect) {
		return source(DamageTypes.INDIRECT_MAGIC, source, indirect);
	}

	public DamageSource mobAttack(LivingEntity mob) {
		return source(DamageTypes.MOB_ATTACK, mob, mob);
	}

	public DamageSource arrow(AbstractArrow arrow, @Nullable Entity shooter) {
		return source(DamageTypes.ARROW, arrow, shooter);
	}

	public DamageSource explosion(@Nullable Entity source, @Nullable Entity indirect) {
		return source(indirect != null && source != null ? DamageTypes.PLAYER_EXPLOSION : DamageTypes.EXPLOSION, source, indirect);
	}
}
