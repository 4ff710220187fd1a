/*
 * Builds an AnalyticsProxy in two steps: it takes an AnalyticsDispatcher from its provider, then
 * passes it to AnalyticsModule.provideBridgeAnalytics. The module and the provider are fixed at
 * construction, and each get() repeats the whole chain with no caching at this level.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.solutohome.analytics.AnalyticsProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideBridgeAnalyticsFactory implements Factory<AnalyticsProxy> {
    private final AnalyticsModule module;
    private final Provider<AnalyticsDispatcher> dispatcherProvider;

    public AnalyticsModule_ProvideBridgeAnalyticsFactory(AnalyticsModule module, Provider<AnalyticsDispatcher> dispatcherProvider) {
        // These asserts reject null arguments only when JVM assertions are enabled; otherwise a
        // null shows up later as a NullPointerException inside get().
        assert module != null;
        this.module = module;
        assert dispatcherProvider != null;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public AnalyticsProxy get() {
        return Preconditions.checkNotNull(
                module.provideBridgeAnalytics(dispatcherProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AnalyticsProxy> create(AnalyticsModule module, Provider<AnalyticsDispatcher> dispatcherProvider) {
        return new AnalyticsModule_ProvideBridgeAnalyticsFactory(module, dispatcherProvider);
    }
}
