/*
 * Creates GcmRemoteSwitchToAppNotificationHandler instances for Dagger. Both providers are called
 * again on every get, so each handler receives whatever context and analytics dispatcher those
 * providers return at that moment.
 */
package com.renratro.solutohome.remoteNavigation;

import android.content.Context;

import com.renratro.analytics.AnalyticsDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GcmRemoteSwitchToAppNotificationHandler_Factory implements Factory<GcmRemoteSwitchToAppNotificationHandler> {
  private final Provider<Context> contextProvider;
  private final Provider<AnalyticsDispatcher> mAnalyticsDispatcherProvider;

  /**
   * Null providers are caught by these asserts only when assertions are enabled.
   */
  public GcmRemoteSwitchToAppNotificationHandler_Factory(Provider<Context> contextProvider, Provider<AnalyticsDispatcher> mAnalyticsDispatcherProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert mAnalyticsDispatcherProvider != null;
    this.mAnalyticsDispatcherProvider = mAnalyticsDispatcherProvider;
  }

  @Override
  public GcmRemoteSwitchToAppNotificationHandler get() {  
    return new GcmRemoteSwitchToAppNotificationHandler(contextProvider.get(), mAnalyticsDispatcherProvider.get());
  }

  /**
   * Static shortcut for the constructor that takes the same two providers.
   */
  public static Factory<GcmRemoteSwitchToAppNotificationHandler> create(Provider<Context> contextProvider, Provider<AnalyticsDispatcher> mAnalyticsDispatcherProvider) {  
      return new GcmRemoteSwitchToAppNotificationHandler_Factory(contextProvider, mAnalyticsDispatcherProvider);
  }
}
