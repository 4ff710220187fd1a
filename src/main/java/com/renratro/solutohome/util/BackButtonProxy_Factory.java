/*
 * A Dagger factory that builds a new BackButtonProxy on every get, fetching the event bus from its
 * provider at that moment. create is the static way to obtain one.
 */
package com.renratro.solutohome.util;

import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackButtonProxy_Factory implements Factory<BackButtonProxy> {
    private final Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider;

    public BackButtonProxy_Factory(
            Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider) {
        // Java assertions are usually disabled at runtime, so a null provider tends to pass this
        // line and fail later in get.
        assert publishSubjectAppEventBusProvider != null;
        this.publishSubjectAppEventBusProvider = publishSubjectAppEventBusProvider;
    }

    @Override
    public BackButtonProxy get() {
        return new BackButtonProxy(publishSubjectAppEventBusProvider.get());
    }

    public static Factory<BackButtonProxy> create(
            Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider) {
        return new BackButtonProxy_Factory(publishSubjectAppEventBusProvider);
    }
}
