/*
 * Supplies PairDevicesProxy instances to Dagger, reading the event bus from its provider on each
 * get. Each get builds a new proxy that records only the events published after its own creation.
 */
package com.renratro.solutohome.deviceGroup;

import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PairDevicesProxy_Factory implements Factory<PairDevicesProxy> {

    private final Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider;

    public PairDevicesProxy_Factory (Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider) {
        // Checked only when assertions are enabled.
        assert publishSubjectAppEventBusProvider != null;
        this.publishSubjectAppEventBusProvider = publishSubjectAppEventBusProvider;
    }

    @Override
    public PairDevicesProxy get() {
        return new PairDevicesProxy(publishSubjectAppEventBusProvider.get());
    }

    public static Factory<PairDevicesProxy> create(Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider) {
        return new PairDevicesProxy_Factory(publishSubjectAppEventBusProvider);
    }

}
