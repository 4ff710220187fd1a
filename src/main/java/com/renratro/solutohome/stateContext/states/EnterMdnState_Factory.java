/*
 * Dagger factory for EnterMdnState: get asks the provider for an AnalyticsDispatcher and builds a
 * new state with it on each call.
 */
package com.renratro.solutohome.stateContext.states;

import com.renratro.analytics.AnalyticsDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterMdnState_Factory implements Factory<EnterMdnState> {
  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public EnterMdnState_Factory(Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {  
    // This null check runs only when JVM assertions are enabled.
    assert analyticsDispatcherProvider != null;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public EnterMdnState get() {  
    return new EnterMdnState(analyticsDispatcherProvider.get());
  }

  /**
   * Returns the same factory the constructor builds, typed as the Factory interface.
   */
  public static Factory<EnterMdnState> create(Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {  
    return new EnterMdnState_Factory(analyticsDispatcherProvider);
  }
}
