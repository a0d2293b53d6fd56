// Stand-in for Minecraft's SoundEvents: only the sounds this mod plays (nothing plays).
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public final class SoundEvents {
	/**
	 * None of these carries an id or is registered, unlike Minecraft; the two holders below are
	 * direct, so unwrapKey is empty.
	 */
	public static final SoundEvent EVOKER_CAST_SPELL = new SoundEvent();
	public static final SoundEvent EVOKER_CELEBRATE = new SoundEvent();
	public static final SoundEvent EVOKER_PREPARE_ATTACK = new SoundEvent();
	public static final SoundEvent EVOKER_PREPARE_WOLOLO = new SoundEvent();
	public static final SoundEvent FIRECHARGE_USE = new SoundEvent();
	public static final SoundEvent GOAT_AMBIENT = new SoundEvent();
	public static final SoundEvent GOAT_SCREAMING_AMBIENT = new SoundEvent();
	public static final SoundEvent ILLUSIONER_AMBIENT = new SoundEvent();
	public static final SoundEvent ILLUSIONER_PREPARE_BLINDNESS = new SoundEvent();
	public static final SoundEvent SKELETON_SHOOT = new SoundEvent();
	public static final SoundEvent WITHER_SHOOT = new SoundEvent();
	public static final SoundEvent VINDICATOR_CELEBRATE = new SoundEvent();
	public static final SoundEvent PILLAGER_CELEBRATE = new SoundEvent();
	public static final SoundEvent WITCH_CELEBRATE = new SoundEvent();
	public static final SoundEvent WITCH_THROW = new SoundEvent();
	public static final SoundEvent WITCH_DRINK = new SoundEvent();
	public static final Holder<SoundEvent> ARMOR_EQUIP_GENERIC = Holder.direct(new SoundEvent());
	public static final Holder<SoundEvent> GENERIC_EXPLODE = Holder.direct(new SoundEvent());
}
