/*
 * Sets the analytics dispatcher and configuration set fields that HomeWidgetProvider's callbacks
 * read, each from its own provider; unlike the other injectors here, it has no static per-field
 * helpers.
 */
package com.renratro.solutohome;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.configuration.ConfigurationSet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeWidgetProvider_MembersInjector implements MembersInjector<HomeWidgetProvider> {
  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<ConfigurationSet> configurationSetProvider;

  public HomeWidgetProvider_MembersInjector(
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<ConfigurationSet> configurationSetProvider) {
    // Both provider checks are asserts and run only when assertions are enabled.
    assert analyticsDispatcherProvider != null;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    assert configurationSetProvider != null;
    this.configurationSetProvider = configurationSetProvider;
  }

  public static MembersInjector<HomeWidgetProvider> create(
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<ConfigurationSet> configurationSetProvider) {
    return new HomeWidgetProvider_MembersInjector(
        analyticsDispatcherProvider, configurationSetProvider);
  }

  @Override
  public void injectMembers(HomeWidgetProvider instance) {
    // A null provider instance is rejected before either field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The dispatcher is set before the configuration set, and each provider is asked once per
    // injection, so shared or fresh instances depend on the provider's scope.
    instance.analyticsDispatcher = analyticsDispatcherProvider.get();
    instance.configurationSet = configurationSetProvider.get();
  }
}
