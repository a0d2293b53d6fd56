// Stand-in for Goety's ServantSpawnEggItem: used on a block, spawns its servant there, owned by the player, within the servant's summon limit.
package com.Polarice3.Goety.common.items;

import com.Polarice3.Goety.api.entities.IOwned;
import com.Polarice3.Goety.common.entities.neutral.Owned;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

public class ServantSpawnEggItem extends Item {
	private final Supplier<? extends EntityType<? extends Mob>> type;

	public ServantSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Item.Properties properties) {
		super(properties);
		this.type = type;
	}

	public EntityType<? extends Mob> getType() {
		return this.type.get();
	}

	@Override
	public InteractionResult useOn(UseOnContext context) {
		if (!(context.getLevel() instanceof ServerLevel level)) {
			return InteractionResult.SUCCESS;
		}
		BlockPos pos = context.getClickedPos().relative(context.getClickedFace());
		Mob mob = this.getType().create(level);
		if (mob == null) {
			return InteractionResult.FAIL;
		}
		Player player = context.getPlayer();
		if (player != null && mob instanceof Owned owned && level.getEntitiesOfClass(mob.getClass(), player.getBoundingBox().inflate(3.0E7D),
				servant -> ((Owned) servant).getTrueOwner() == player).size() >= owned.getSummonLimit(player)) {
			return InteractionResult.FAIL;
		}
		mob.moveTo(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D, 0.0F, 0.0F);
		mob.finalizeSpawn(level, level.getCurrentDifficultyAt(pos), MobSpawnType.SPAWN_EGG, null);
		if (player != null && mob instanceof IOwned owned) {
			owned.setTrueOwner(player);
		}
		level.addFreshEntity(mob);
		if (player == null || !player.getAbilities().instabuild) {
			context.getItemInHand().shrink(1);
		}
		return InteractionResult.CONSUME;
	}
}
