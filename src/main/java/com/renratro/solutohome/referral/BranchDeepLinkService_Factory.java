/*
 * Supplies BranchDeepLinkService instances to Dagger. Each get call constructs a new service with
 * whatever AnalyticsDispatcher the provider returns at that moment.
 */
package com.renratro.solutohome.referral;

import com.renratro.analytics.AnalyticsDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BranchDeepLinkService_Factory implements Factory<BranchDeepLinkService> {
  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public BranchDeepLinkService_Factory(Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    // The assert only runs when Java assertions are enabled; otherwise a null provider is accepted
    // and fails later in get.
    assert analyticsDispatcherProvider != null;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public BranchDeepLinkService get() {
    return new BranchDeepLinkService(analyticsDispatcherProvider.get());
  }

  /**
   * A static entry point that wraps the provider in a new factory.
   */
  public static Factory<BranchDeepLinkService> create(
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new BranchDeepLinkService_Factory(analyticsDispatcherProvider);
  }
}
