// Stand-in for Illager Invasion's ModSoundEvents: the sounds this mod plays (sounds make no noise here).
package fuzs.illagerinvasion.init;

import fuzs.illagerinvasion.IllagerInvasion;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;

public class ModSoundEvents {
	public static final Holder<SoundEvent> ALCHEMIST_AMBIENT_SOUND_EVENT = sound("entity.alchemist.ambient"), ALCHEMIST_DEATH_SOUND_EVENT = sound("entity.alchemist.death"), ALCHEMIST_HURT_SOUND_EVENT = sound("entity.alchemist.hurt");
	public static final Holder<SoundEvent> ARCHIVIST_AMBIENT_SOUND_EVENT = sound("entity.archivist.ambient"), ARCHIVIST_DEATH_SOUND_EVENT = sound("entity.archivist.death"), ARCHIVIST_HURT_SOUND_EVENT = sound("entity.archivist.hurt");
	public static final Holder<SoundEvent> BASHER_AMBIENT_SOUND_EVENT = sound("entity.basher.ambient"), BASHER_DEATH_SOUND_EVENT = sound("entity.basher.death"), BASHER_HURT_SOUND_EVENT = sound("entity.basher.hurt");
	public static final Holder<SoundEvent> FIRECALLER_AMBIENT_SOUND_EVENT = sound("entity.firecaller.ambient"), FIRECALLER_CAST_SOUND_EVENT = sound("entity.firecaller.cast"), FIRECALLER_DEATH_SOUND_EVENT = sound("entity.firecaller.death"), FIRECALLER_HURT_SOUND_EVENT = sound("entity.firecaller.hurt");
	public static final Holder<SoundEvent> INQUISITOR_AMBIENT_SOUND_EVENT = sound("entity.inquisitor.ambient"), INQUISITOR_DEATH_SOUND_EVENT = sound("entity.inquisitor.death"), INQUISITOR_HURT_SOUND_EVENT = sound("entity.inquisitor.hurt");
	public static final Holder<SoundEvent> INVOKER_AMBIENT_SOUND_EVENT = sound("entity.invoker.ambient"), INVOKER_BIG_CAST_SOUND_EVENT = sound("entity.invoker.big_cast"), INVOKER_COMPLETE_CAST_SOUND_EVENT = sound("entity.invoker.complete_cast"), INVOKER_DEATH_SOUND_EVENT = sound("entity.invoker.death"), INVOKER_FANGS_CAST_SOUND_EVENT = sound("entity.invoker.fangs_cast"), INVOKER_HURT_SOUND_EVENT = sound("entity.invoker.hurt"), INVOKER_SHIELD_BREAK_SOUND_EVENT = sound("entity.invoker.shield_break"), INVOKER_SHIELD_CREATE_SOUND_EVENT = sound("entity.invoker.shield_create"), INVOKER_SUMMON_CAST_SOUND_EVENT = sound("entity.invoker.summon_cast"), INVOKER_TELEPORT_CAST_SOUND_EVENT = sound("entity.invoker.teleport_cast");
	public static final Holder<SoundEvent> MARAUDER_AMBIENT_SOUND_EVENT = sound("entity.marauder.ambient"), MARAUDER_DEATH_SOUND_EVENT = sound("entity.marauder.death"), MARAUDER_HURT_SOUND_EVENT = sound("entity.marauder.hurt");
	public static final Holder<SoundEvent> NECROMANCER_AMBIENT_SOUND_EVENT = sound("entity.necromancer.ambient"), NECROMANCER_DEATH_SOUND_EVENT = sound("entity.necromancer.death"), NECROMANCER_HURT_SOUND_EVENT = sound("entity.necromancer.hurt");
	public static final Holder<SoundEvent> PROVOKER_AMBIENT_SOUND_EVENT = sound("entity.provoker.ambient"), PROVOKER_CELEBRATE_SOUND_EVENT = sound("entity.provoker.celebrate"), PROVOKER_DEATH_SOUND_EVENT = sound("entity.provoker.death"), PROVOKER_HURT_SOUND_EVENT = sound("entity.provoker.hurt");
	public static final Holder<SoundEvent> SORCERER_AMBIENT_SOUND_EVENT = sound("entity.sorcerer.ambient"), SORCERER_CAST_SOUND_EVENT = sound("entity.sorcerer.cast"), SORCERER_CELEBRATE_SOUND_EVENT = sound("entity.sorcerer.celebrate"), SORCERER_COMPLETE_CAST_SOUND_EVENT = sound("entity.sorcerer.complete_cast"), SORCERER_DEATH_SOUND_EVENT = sound("entity.sorcerer.death"), SORCERER_HURT_SOUND_EVENT = sound("entity.sorcerer.hurt");
	public static final Holder<SoundEvent> SURRENDERED_AMBIENT_SOUND_EVENT = sound("entity.surrendered.ambient"), SURRENDERED_CHARGE_SOUND_EVENT = sound("entity.surrendered.charge"), SURRENDERED_DEATH_SOUND_EVENT = sound("entity.surrendered.death"), SURRENDERED_HURT_SOUND_EVENT = sound("entity.surrendered.hurt");

	/**
	 * Unlike the real mod, these events are never added to the sound-event registry; each is only
	 * a direct holder around a new event.
	 */
	private static Holder<SoundEvent> sound(String path) {
		return Holder.direct(SoundEvent.createVariableRangeEvent(IllagerInvasion.id(path)));
	}
}
