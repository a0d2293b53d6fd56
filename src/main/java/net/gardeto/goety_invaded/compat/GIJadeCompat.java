/*
 * Registers the hunting provider with Jade for provoker servants: on the common side as a server
 * data source, and on the client side as a tooltip component.
 */
package net.gardeto.goety_invaded.compat;

import net.gardeto.goety_invaded.entity.ProvokerServantEntity;

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

@WailaPlugin
public class GIJadeCompat implements IWailaPlugin {

    public static IWailaClientRegistration CLIENT_REGISTRATION;

    @Override
    public void register(IWailaCommonRegistration registration) {
        registration.registerEntityDataProvider(GIHuntingProvider.INSTANCE, ProvokerServantEntity.class);
    }

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        // Keeps the client registration Jade passed in, so it can be reached from the static
        // field.
        GIJadeCompat.CLIENT_REGISTRATION = registration;
        registration.registerEntityComponent(GIHuntingProvider.INSTANCE, ProvokerServantEntity.class);
    }
}
