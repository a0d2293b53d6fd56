// Stand-in for Goety's ISpellEntity: a marker for spell projectiles, nothing more is called.
package com.Polarice3.Goety.api.entities;

public interface ISpellEntity {
}
