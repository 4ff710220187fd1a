/*
 * Dagger factory for RefreshConfigurationNotificationHandler. It holds providers for the refresher
 * and the event bus and resolves both on each get. Every call returns a new handler, while whether
 * the refresher and bus are shared depends on the providers.
 */
package com.renratro.solutohome.configuration.refresh;

import com.renratro.solutohome.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshConfigurationNotificationHandler_Factory implements Factory<RefreshConfigurationNotificationHandler> {
  private final Provider<ConfigurationRefresher> configurationRefresherProvider;
  private final Provider<EventBus> eventBusProvider;

  public RefreshConfigurationNotificationHandler_Factory(Provider<ConfigurationRefresher> configurationRefresherProvider,
      Provider<EventBus> eventBusProvider) {
    // These checks apply only when JVM assertions are enabled.
    assert configurationRefresherProvider != null;
    this.configurationRefresherProvider = configurationRefresherProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public RefreshConfigurationNotificationHandler get() {
    // The refresher comes first and the bus second, matching the handler's constructor.
    return new RefreshConfigurationNotificationHandler(configurationRefresherProvider.get(), eventBusProvider.get());
  }

  /**
   * Static entry point that returns a new factory wrapping the two providers.
   */
  public static Factory<RefreshConfigurationNotificationHandler> create(Provider<ConfigurationRefresher> configurationRefresherProvider,
      Provider<EventBus> eventBusProvider) {
    return new RefreshConfigurationNotificationHandler_Factory(configurationRefresherProvider, eventBusProvider);
  }
}
