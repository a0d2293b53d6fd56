// Stand-in for Minecraft's Sheep: only its wool colour and baby flag.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;

public class Sheep extends PathfinderMob {
	/**
	 * Plain fields here; Minecraft keeps these in synched entity data.
	 */
	private DyeColor color = DyeColor.WHITE;
	private boolean baby;

	public Sheep(EntityType<? extends Sheep> type, Level level) {
		super(type, level);
	}

	public DyeColor getColor() {
		return color;
	}

	public void setColor(DyeColor color) {
		this.color = color;
	}

	@Override
	public boolean isBaby() {
		return baby;
	}

	public void setBaby(boolean baby) {
		this.baby = baby;
	}
}
