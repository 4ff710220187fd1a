/*
 * A Dagger Factory that builds a HybridVoipCallControllerFactory from eight providers. The
 * constructor stores each provider. get resolves all of them when it is called and passes the
 * results to a new factory. create is a static shortcut that returns the same thing as calling the
 * constructor.
 */
package com.renratro.solutohome.contactSupport.call;

import android.content.Context;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.audio.AudioTrackFactory;
import com.renratro.solutohome.contactSupport.call.audio.VoipCallAudioIntentReciever;
import com.renratro.solutohome.contactSupport.call.greenfieldWrapper.GFClient;
import com.renratro.solutohome.eventBus.EventBus;
import com.renratro.solutohome.identity.DeviceIdProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HybridVoipCallControllerFactory_Factory implements Factory<HybridVoipCallControllerFactory> {

    private final Provider<VoipCallAudioIntentReciever> voipCallAudioIntentRecieverProvider;
    private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;
    private final Provider<AudioTrackFactory> audioTrackFactoryProvider;
    private final Provider<GFClient> gfClientProvider;
    private final Provider<EventBus> eventBusProvider;
    /**
     * Despite its name, this field holds a Provider of DeviceIdProvider. Its get() yields the
     * provider object, not a device id.
     */
    private final Provider<DeviceIdProvider> deviceIdProvider;
    private final Provider<ConfigurationSet> configurationSetProvider;
    private final Provider<Context> appContextProvider;

    public HybridVoipCallControllerFactory_Factory(Provider<VoipCallAudioIntentReciever> voipCallAudioIntentRecieverProvider,
                                                   Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
                                                   Provider<AudioTrackFactory> audioTrackFactoryProvider,
                                                   Provider<GFClient> gfClientProvider,
                                                   Provider<EventBus> eventBusProvider,
                                                   Provider<DeviceIdProvider> deviceIdProvider,
                                                   Provider<ConfigurationSet> configurationSetProvider,
                                                   Provider<Context> appContextProvider) {

        // These null checks are Java assert statements, so they run only when assertions are
        // enabled. With assertions off, a null provider fails only when get dereferences it.
        assert voipCallAudioIntentRecieverProvider != null;
        this.voipCallAudioIntentRecieverProvider = voipCallAudioIntentRecieverProvider;

        assert analyticsDispatcherProvider != null;
        this.analyticsDispatcherProvider = analyticsDispatcherProvider;

        assert audioTrackFactoryProvider != null;
        this.audioTrackFactoryProvider = audioTrackFactoryProvider;

        assert gfClientProvider != null;
        this.gfClientProvider = gfClientProvider;

        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;

        assert deviceIdProvider != null;
        this.deviceIdProvider = deviceIdProvider;

        assert configurationSetProvider != null;
        this.configurationSetProvider = configurationSetProvider;

        assert appContextProvider != null;
        this.appContextProvider = appContextProvider;
    }

    @Override
    public HybridVoipCallControllerFactory get() {
        // The argument order must match HybridVoipCallControllerFactory's constructor: audio
        // receiver, analytics dispatcher, track factory, Greenfield client, event bus, device id
        // provider, configuration, context. Swapping two providers of the same type would not be
        // caught by the compiler.
        return new HybridVoipCallControllerFactory(voipCallAudioIntentRecieverProvider.get(),
        analyticsDispatcherProvider.get(),
                audioTrackFactoryProvider.get(),
                gfClientProvider.get(),
                eventBusProvider.get(),
                deviceIdProvider.get(),
                configurationSetProvider.get(),
                appContextProvider.get());
    }

    /**
     * A static entry point equivalent to the constructor. It takes the providers in the same order
     * and keeps them for later get calls.
     */
    public static Factory<HybridVoipCallControllerFactory> create(Provider<VoipCallAudioIntentReciever> voipCallAudioIntentRecieverProvider,
                                                                  Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
                                                                  Provider<AudioTrackFactory> audioTrackFactoryProvider,
                                                                  Provider<GFClient> gfClientProvider,
                                                                  Provider<EventBus> eventBusProvider,
                                                                  Provider<DeviceIdProvider> deviceIdProvider,
                                                                  Provider<ConfigurationSet> configurationSetProvider,
                                                                  Provider<Context> appContextProvider) {
        return new HybridVoipCallControllerFactory_Factory(voipCallAudioIntentRecieverProvider,
                analyticsDispatcherProvider,
                audioTrackFactoryProvider,
                gfClientProvider,
                eventBusProvider,
                deviceIdProvider,
                configurationSetProvider,
                appContextProvider);
    }
}
