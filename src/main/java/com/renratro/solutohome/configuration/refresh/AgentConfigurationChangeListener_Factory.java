/*
 * Dagger factory that builds a new AgentConfigurationChangeListener on each get call, taking the
 * analytics dispatcher from the provider at that moment.
 */
package com.renratro.solutohome.configuration.refresh;

import com.renratro.analytics.AnalyticsDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgentConfigurationChangeListener_Factory implements Factory<AgentConfigurationChangeListener> {
  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public AgentConfigurationChangeListener_Factory(Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    // This check runs only when JVM assertions are enabled; otherwise a null provider fails later,
    // in get.
    assert analyticsDispatcherProvider != null;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public AgentConfigurationChangeListener get() {
    return new AgentConfigurationChangeListener(analyticsDispatcherProvider.get());
  }

  /**
   * Static entry point that wraps the provider in a new factory instance.
   */
  public static Factory<AgentConfigurationChangeListener> create(Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new AgentConfigurationChangeListener_Factory(analyticsDispatcherProvider);
  }
}
