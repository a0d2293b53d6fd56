// Stand-in for Minecraft's Player: concrete, built with Player(Level); hands, inventory, abilities, a name.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	private final Inventory inventory = new Inventory();
	private final Abilities abilities = new Abilities();
	private final String name;

	public Player(Level level) {
		this(level, "Player");
	}

	/** Stand-in: a player with the given name (the game takes it from the profile). */
	public Player(Level level, String name) {
		super(EntityType.PLAYER, level);
		this.name = name;
	}

	@Override
	public Component getName() {
		return Component.literal(name);
	}

	@Override
	public SoundSource getSoundSource() {
		return SoundSource.PLAYERS;
	}

	public Abilities getAbilities() {
		return abilities;
	}

	public boolean addItem(ItemStack stack) {
		return inventory.add(stack);
	}

	/** Goety: a player is allied with what it owns. */
	@Override
	public boolean isAlliedTo(net.minecraft.world.entity.Entity other) {
		return other instanceof com.Polarice3.Goety.api.entities.IOwned owned && owned.getTrueOwner() == this;
	}

	public boolean isCreative() {
		return abilities.instabuild;
	}
}
