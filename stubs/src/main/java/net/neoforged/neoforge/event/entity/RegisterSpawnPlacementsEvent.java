// Stand-in for NeoForge's RegisterSpawnPlacementsEvent: fired so mods can register natural spawn rules (this mod registers none).
package net.neoforged.neoforge.event.entity;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/**
 * No register method here, unlike NeoForge's event, through which mods register spawn placements.
 */
public class RegisterSpawnPlacementsEvent extends Event implements IModBusEvent {
}
