// Stand-in for Goety's IWand: a staff or wand item and the spell school it favours.
package com.Polarice3.Goety.api.items.magic;

import com.Polarice3.Goety.api.magic.SpellType;

public interface IWand {
	default SpellType getSpellType() {
		return SpellType.NONE;
	}
}
