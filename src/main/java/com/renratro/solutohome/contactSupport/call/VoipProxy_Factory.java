/*
 * A Dagger Factory for VoipProxy that stores three providers. On each get it resolves them and
 * builds a new VoipProxy.
 */
package com.renratro.solutohome.contactSupport.call;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.network.MdnProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoipProxy_Factory implements Factory<VoipProxy> {
    private final Provider<HybridVoipCallControllerFactory> hybridVoipCallControllerFactoryProvider;
    private final Provider<ConfigurationSet> configurationSetProvider;
    /**
     * Holds a Provider of MdnProvider, not the number itself. The number is read from MdnProvider
     * at each voipStartCall.
     */
    private final Provider<MdnProvider> mdnProvider;

    public VoipProxy_Factory(Provider<HybridVoipCallControllerFactory> hybridVoipCallControllerFactoryProvider,
                             Provider<ConfigurationSet> configurationSetProvider,
                             Provider<MdnProvider> mdnProvider) {

        // Assert statements, checked only when Java assertions are enabled.
        assert hybridVoipCallControllerFactoryProvider != null;
        this.hybridVoipCallControllerFactoryProvider = hybridVoipCallControllerFactoryProvider;

        assert  configurationSetProvider != null;
        this.configurationSetProvider = configurationSetProvider;

        assert mdnProvider != null;
        this.mdnProvider = mdnProvider;
    }

    @Override
    public VoipProxy get() {
        // A new VoipProxy per get call, so each one keeps its own current controller. The
        // arguments follow VoipProxy's constructor order.
        return new VoipProxy(hybridVoipCallControllerFactoryProvider.get(), configurationSetProvider.get(), mdnProvider.get());
    }

    public static Factory<VoipProxy> create(Provider<HybridVoipCallControllerFactory> hybridVoipCallControllerFactoryProvider,
                                            Provider<ConfigurationSet> configurationSetProvider,
                                            Provider<MdnProvider> mdnProvider) {
        return new VoipProxy_Factory(hybridVoipCallControllerFactoryProvider, configurationSetProvider, mdnProvider);
    }
}
