/*
 * Dagger factory for GetStartedState: get asks the provider for an AnalyticsDispatcher and builds
 * a new state with it on each call.
 */
package com.renratro.solutohome.stateContext.states;

import com.renratro.analytics.AnalyticsDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStartedState_Factory implements Factory<GetStartedState> {
  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public GetStartedState_Factory(Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {  
    // This null check runs only when JVM assertions are enabled.
    assert analyticsDispatcherProvider != null;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public GetStartedState get() {  
    return new GetStartedState(analyticsDispatcherProvider.get());
  }

  /**
   * Returns the same factory the constructor builds, typed as the Factory interface.
   */
  public static Factory<GetStartedState> create(Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {  
    return new GetStartedState_Factory(analyticsDispatcherProvider);
  }
}
