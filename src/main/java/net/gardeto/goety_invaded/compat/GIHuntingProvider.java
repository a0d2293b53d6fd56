/*
 * Adds a Jade tooltip line for provoker servants that are hunting. The server side writes a
 * Hunting flag into the entity's server data, and the client side adds the translated hunting-mode
 * line whenever that key is present.
 */
package net.gardeto.goety_invaded.compat;

import net.gardeto.goety_invaded.GoetyInvadedMod;
import net.gardeto.goety_invaded.entity.ProvokerServantEntity;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import snownee.jade.api.EntityAccessor;
import snownee.jade.api.IEntityComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

public enum GIHuntingProvider implements IEntityComponentProvider, IServerDataProvider<EntityAccessor> {
    INSTANCE;
    @Override
    public void appendTooltip(ITooltip tooltip, EntityAccessor entityAccessor, IPluginConfig iPluginConfig) {
        // Only the key's presence is checked; the stored value of 1 is never read.
        if (entityAccessor.getServerData().contains("Hunting"))
            tooltip.add(Component.translatable("jade.goety_invaded.hunting_mode"));
    }

    @Override
    public void appendServerData(CompoundTag compoundTag, EntityAccessor entityAccessor) {
        // Other entities, and servants that are not hunting, add nothing, so no tooltip line
        // appears for them.
        if (entityAccessor.getEntity() instanceof ProvokerServantEntity servant && servant.isHunting()) {
            compoundTag.putInt("Hunting", 1);
        }
    }

    @Override
    public ResourceLocation getUid() {
        return GoetyInvadedMod.location("provoker_hunting");
    }
}
