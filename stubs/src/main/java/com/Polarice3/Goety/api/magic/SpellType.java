// Stand-in for Goety's SpellType: only the schools this mod uses.
package com.Polarice3.Goety.api.magic;

public enum SpellType {
	NONE, ILL, NETHER, NECROMANCY
}
