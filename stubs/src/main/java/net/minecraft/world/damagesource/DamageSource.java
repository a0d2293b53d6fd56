// Stand-in for Minecraft's DamageSource: type, direct and causing entity; tags read via the type's key.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

public class DamageSource {
	private final Holder<DamageType> type;
	@Nullable
	private final Entity causingEntity;
	@Nullable
	private final Entity directEntity;

	public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
		this.type = type;
		this.directEntity = directEntity;
		this.causingEntity = causingEntity;
	}

	@Nullable
	public Entity getEntity() {
		return causingEntity;
	}

	@Nullable
	public Entity getDirectEntity() {
		return directEntity;
	}

	@Nullable
	public Vec3 getSourcePosition() {
		return directEntity != null ? directEntity.position() : null;
	}

	public boolean isCreativePlayer() {
		return causingEntity instanceof Player player && player.getAbilities().instabuild;
	}

	public boolean is(TagKey<DamageType> tag) {
		return type.is(tag);
	}

	public boolean is(ResourceKey<DamageType> key) {
		return type.is(key);
	}
}
