/*
 * Registers seven spell focus items in a register of their own. Each is a MagicFocus wrapping a
 * spell object built inside its supplier. The creative tab lists every entry here before any other
 * item.
 */
package net.gardeto.goety_invaded.init;

import com.Polarice3.Goety.common.items.magic.MagicFocus;

import net.gardeto.goety_invaded.item.spell.AirborneMagmaSpell;
import net.gardeto.goety_invaded.item.spell.ArchivingSpell;
import net.gardeto.goety_invaded.item.spell.AshenSpell;
import net.gardeto.goety_invaded.item.spell.InvokingSpell;
import net.gardeto.goety_invaded.item.spell.MagicFireSpell;
import net.gardeto.goety_invaded.item.spell.SkullBoltSpell;
import net.gardeto.goety_invaded.item.spell.SurrenderedSpell;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class GoetyInvadedModSpellRegistry {
	/**
	 * This is a second item register for the same namespace, separate from the main item register.
	 * Both must be processed, and their item ids must not overlap.
	 */
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("goety_invaded");
	
	/**
	 * The spell is constructed inside the supplier, so each focus gets its own spell instance when
	 * the register is processed. The holders are typed as plain Item, so code that needs
	 * MagicFocus must cast.
	 */
	public static final DeferredHolder<Item, Item> MAGIC_FIRE_FOCUS = REGISTRY.register("magic_fire_focus", () -> new MagicFocus(new MagicFireSpell()));
	public static final DeferredHolder<Item, Item> INVOKING_FANGS_FOCUS = REGISTRY.register("invoking_fangs_focus", () -> new MagicFocus(new InvokingSpell()));
	public static final DeferredHolder<Item, Item> ARCHIVING_FOCUS = REGISTRY.register("archiving_focus", () -> new MagicFocus(new ArchivingSpell()));
	public static final DeferredHolder<Item, Item> ASHEN_FIELD_FOCUS = REGISTRY.register("ashen_field_focus", () -> new MagicFocus(new AshenSpell()));
	public static final DeferredHolder<Item, Item> SURRENDERING_FOCUS = REGISTRY.register("surrendering_focus", () -> new MagicFocus(new SurrenderedSpell()));
	public static final DeferredHolder<Item, Item> SKULLBOLT_FOCUS = REGISTRY.register("skull_bolt_focus", () -> new MagicFocus(new SkullBoltSpell()));
	public static final DeferredHolder<Item, Item> AIRBORNE_MAGMA_FOCUS = REGISTRY.register("airborne_magma_focus", () -> new MagicFocus(new AirborneMagmaSpell()));
	
}
