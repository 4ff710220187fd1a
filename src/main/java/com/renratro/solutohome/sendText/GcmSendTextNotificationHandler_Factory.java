/*
 * Dagger factory that constructs a fresh GcmSendTextNotificationHandler on each get(), resolving
 * the Context and AnalyticsDispatcher providers on every call.
 */
package com.renratro.solutohome.sendText;

import android.content.Context;

import com.renratro.analytics.AnalyticsDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GcmSendTextNotificationHandler_Factory implements Factory<GcmSendTextNotificationHandler> {
    private final Provider<Context> contextProvider;
    private final Provider<AnalyticsDispatcher> mAnalyticsDispatcherProvider;

    public GcmSendTextNotificationHandler_Factory(Provider<Context> contextProvider, Provider<AnalyticsDispatcher> mAnalyticsDispatcherProvider) {
        // Enforced only when assertions are enabled; otherwise a null provider fails later inside
        // get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert mAnalyticsDispatcherProvider != null;
        this.mAnalyticsDispatcherProvider = mAnalyticsDispatcherProvider;
    }

    @Override
    public GcmSendTextNotificationHandler get() {
        return new GcmSendTextNotificationHandler(contextProvider.get(), mAnalyticsDispatcherProvider.get());
    }

    /**
     * Static creator matching the constructor, exposed as the Factory interface.
     */
    public static Factory<GcmSendTextNotificationHandler> create(Provider<Context> contextProvider, Provider<AnalyticsDispatcher> mAnalyticsDispatcherProvider) {
        return new GcmSendTextNotificationHandler_Factory(contextProvider, mAnalyticsDispatcherProvider);
    }
}
