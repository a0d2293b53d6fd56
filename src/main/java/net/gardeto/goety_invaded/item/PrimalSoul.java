package net.gardeto.goety_invaded.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

/**
 * Dropped by an owned Invoker Servant when it dies; the stack records who owned it and the servant
 * itself (type id and saved data), like Goety's revive items.
 */
public class PrimalSoul extends Item {
    /**
     * These are keys inside the stack's custom data component, and anything that reads the soul
     * back must use the same strings.
     */
    public static final String TAG_OWNER = "Owner";
    public static final String TAG_SUMMON = "Summon";

    public PrimalSoul() {
        super(new Properties());
    }

    public static void setOwnerName(LivingEntity owner, ItemStack stack) {
        // Stores the owner's current name as text, not an id, so a later rename does not show on
        // the soul.
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putString(TAG_OWNER, owner.getName().getString()));
    }

    public static void setSummon(Entity summon, ItemStack stack) {
        // saveWithoutId leaves out the entity type, so "id" is added by hand. Without it, the
        // saved tag could not be turned back into an entity.
        CompoundTag summonTag = summon.saveWithoutId(new CompoundTag());
        summonTag.putString("id", BuiltInRegistries.ENTITY_TYPE.getKey(summon.getType()).toString());
        // update works on a copy of the existing custom data, so other keys on the stack are kept.
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.put(TAG_SUMMON, summonTag));
    }
}
