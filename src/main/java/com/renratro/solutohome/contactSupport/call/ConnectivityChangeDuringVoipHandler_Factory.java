/*
 * Dagger factory for ConnectivityChangeDuringVoipHandler. Each get() builds a new handler from
 * whatever analytics dispatcher the provider returns, so handlers are not shared through this
 * factory. The static create method returns the same thing as the constructor.
 */
package com.renratro.solutohome.contactSupport.call;

import com.renratro.analytics.AnalyticsDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectivityChangeDuringVoipHandler_Factory implements Factory<ConnectivityChangeDuringVoipHandler> {
  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public ConnectivityChangeDuringVoipHandler_Factory(Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    // Only checked when assertions are enabled.
    assert analyticsDispatcherProvider != null;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public ConnectivityChangeDuringVoipHandler get() {
    return new ConnectivityChangeDuringVoipHandler(analyticsDispatcherProvider.get());
  }

  public static Factory<ConnectivityChangeDuringVoipHandler> create(Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new ConnectivityChangeDuringVoipHandler_Factory(analyticsDispatcherProvider);
  }
}
