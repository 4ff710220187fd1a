/*
 * Dagger factory that builds a new GcmSendLinkNotificationHandler on each get(), taking the
 * application Context and AnalyticsDispatcher from their providers at that moment.
 */
package com.renratro.solutohome.sendLink;

import android.content.Context;

import com.renratro.analytics.AnalyticsDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GcmSendLinkNotificationHandler_Factory implements Factory<GcmSendLinkNotificationHandler> {
    private final Provider<Context> contextProvider;
    private final Provider<AnalyticsDispatcher> mAnalyticsDispatcherProvider;

    public GcmSendLinkNotificationHandler_Factory(Provider<Context> contextProvider, Provider<AnalyticsDispatcher> mAnalyticsDispatcherProvider) {
        // These checks run only with assertions enabled; otherwise a null provider shows up later
        // as a NullPointerException in get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert mAnalyticsDispatcherProvider != null;
        this.mAnalyticsDispatcherProvider = mAnalyticsDispatcherProvider;
    }

    @Override
    public GcmSendLinkNotificationHandler get() {
        return new GcmSendLinkNotificationHandler(contextProvider.get(), mAnalyticsDispatcherProvider.get());
    }

    /**
     * Static entry point matching the constructor, returned as the Factory interface.
     */
    public static Factory<GcmSendLinkNotificationHandler> create(Provider<Context> contextProvider, Provider<AnalyticsDispatcher> mAnalyticsDispatcherProvider) {
        return new GcmSendLinkNotificationHandler_Factory(contextProvider, mAnalyticsDispatcherProvider);
    }
}
