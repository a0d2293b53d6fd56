// Stand-in for Goety's MagicFocus: the focus item that carries a spell.
package com.Polarice3.Goety.common.items.magic;

import com.Polarice3.Goety.common.magic.Spell;

import net.minecraft.world.item.Item;

public class MagicFocus extends Item {
	private final Spell spell;

	public MagicFocus(Spell spell) {
		super(new Item.Properties().stacksTo(1));
		this.spell = spell;
	}

	public Spell getSpell() {
		return this.spell;
	}
}
