/*
 * Dagger factory for ProductTypeSelectionState: get asks the provider for an AnalyticsDispatcher
 * and builds a new state with it on each call.
 */
package com.renratro.solutohome.stateContext.states;

import com.renratro.analytics.AnalyticsDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductTypeSelectionState_Factory implements Factory<ProductTypeSelectionState> {
  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public ProductTypeSelectionState_Factory(Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {  
    // This null check runs only when JVM assertions are enabled, so a null provider otherwise
    // fails at the first get.
    assert analyticsDispatcherProvider != null;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public ProductTypeSelectionState get() {  
    return new ProductTypeSelectionState(analyticsDispatcherProvider.get());
  }

  /**
   * Returns the same factory the constructor builds, typed as the Factory interface.
   */
  public static Factory<ProductTypeSelectionState> create(Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {  
    return new ProductTypeSelectionState_Factory(analyticsDispatcherProvider);
  }
}
