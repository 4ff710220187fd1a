/*
 * Supplies AppUpdatedFeatureLifecycleTrigger to the dependency graph as a Dagger Factory, holding
 * one provider for the configuration refresher and one for the analytics dispatcher. Each get()
 * reads both providers and builds a new trigger. create is the static way to wire them in.
 */
package com.renratro.solutohome.featureLifecycleTriggers;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.solutohome.configuration.refresh.ConfigurationRefresher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpdatedFeatureLifecycleTrigger_Factory implements Factory<AppUpdatedFeatureLifecycleTrigger> {
  private final Provider<ConfigurationRefresher> configurationRefresherProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public AppUpdatedFeatureLifecycleTrigger_Factory(
      Provider<ConfigurationRefresher> configurationRefresherProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    // These null checks are skipped unless assertions are enabled, in which case a null provider
    // surfaces later as a NullPointerException in get().
    assert configurationRefresherProvider != null;
    this.configurationRefresherProvider = configurationRefresherProvider;
    assert analyticsDispatcherProvider != null;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public AppUpdatedFeatureLifecycleTrigger get() {
    // Provider order follows the constructor: refresher first, dispatcher second.
    return new AppUpdatedFeatureLifecycleTrigger(
        configurationRefresherProvider.get(), analyticsDispatcherProvider.get());
  }

  public static Factory<AppUpdatedFeatureLifecycleTrigger> create(
      Provider<ConfigurationRefresher> configurationRefresherProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new AppUpdatedFeatureLifecycleTrigger_Factory(configurationRefresherProvider, analyticsDispatcherProvider);
  }
}
