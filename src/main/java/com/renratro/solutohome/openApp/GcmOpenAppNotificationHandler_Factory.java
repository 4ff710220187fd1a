/*
 * Builds GcmOpenAppNotificationHandler instances for Dagger by pulling a Context and an
 * AnalyticsDispatcher from two Providers each time get() is called; create() is a static shortcut
 * to the constructor.
 */
package com.renratro.solutohome.openApp;

import android.content.Context;

import com.renratro.analytics.AnalyticsDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GcmOpenAppNotificationHandler_Factory implements Factory<GcmOpenAppNotificationHandler> {

    private final Provider<Context> contextProvider;
    private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

    public GcmOpenAppNotificationHandler_Factory(Provider<Context> contextProvider,
                                   Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
        // The asserts run only when Java assertions are enabled; otherwise a null provider is
        // stored and fails with a NullPointerException once get() is called.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert analyticsDispatcherProvider != null;
        this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    }

    @Override
    public GcmOpenAppNotificationHandler get() {
        // Each call constructs a new handler, and whether its dependencies are shared depends on
        // how the providers themselves are scoped.
        return new GcmOpenAppNotificationHandler(
                contextProvider.get(), analyticsDispatcherProvider.get());
    }

    public static Factory<GcmOpenAppNotificationHandler> create(
            Provider<Context> contextProvider,
            Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
        return new GcmOpenAppNotificationHandler_Factory(
                contextProvider,
                analyticsDispatcherProvider);
    }
}
