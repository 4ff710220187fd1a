/*
 * Dagger factory that builds a new TelemetryConfigurationsRepository on each get call, passing the
 * ConfigurationSet its provider returns at that moment.
 */
package com.renratro.telemetrycollection.configuration;

import com.renratro.configuration.ConfigurationSet;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TelemetryConfigurationsRepository_Factory implements Factory<TelemetryConfigurationsRepository> {
  private final Provider<ConfigurationSet> configurationSetProvider;

  public TelemetryConfigurationsRepository_Factory(Provider<ConfigurationSet> configurationSetProvider) {
    // The null check runs only when Java assertions are enabled.
    assert configurationSetProvider != null;
    this.configurationSetProvider = configurationSetProvider;
  }

  @Override
  public TelemetryConfigurationsRepository get() {
    return new TelemetryConfigurationsRepository(configurationSetProvider.get());
  }

  /**
   * Static helper equivalent to the constructor, returning the Factory interface.
   */
  public static Factory<TelemetryConfigurationsRepository> create(Provider<ConfigurationSet> configurationSetProvider) {
    return new TelemetryConfigurationsRepository_Factory(configurationSetProvider);
  }
}
