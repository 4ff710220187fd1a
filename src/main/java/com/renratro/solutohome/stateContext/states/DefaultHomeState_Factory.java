/*
 * Dagger factory for DefaultHomeState: every get call builds a new instance around whatever
 * dispatcher the provider returns, and the static create wraps a provider.
 */
package com.renratro.solutohome.stateContext.states;

import com.renratro.analytics.AnalyticsDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultHomeState_Factory implements Factory<DefaultHomeState> {
  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public DefaultHomeState_Factory(Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {  
    assert analyticsDispatcherProvider != null;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public DefaultHomeState get() {  
    // A new state per call means contexts that inject it do not share one state object.
    return new DefaultHomeState(analyticsDispatcherProvider.get());
  }

  public static Factory<DefaultHomeState> create(Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {  
    return new DefaultHomeState_Factory(analyticsDispatcherProvider);
  }
}
