/*
 * Builds BatterySamplesTelemetryCollector instances for Dagger. Each get call asks the stored
 * provider for a repository and passes it to a brand-new collector, so this factory never hands
 * out the same collector twice.
 */
package com.renratro.telemetrycollection.collectors.battery;

import com.renratro.telemetrycollection.collectors.battery.samplescollection.BatterySamplesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BatterySamplesTelemetryCollector_Factory implements Factory<BatterySamplesTelemetryCollector> {
  private final Provider<BatterySamplesRepository> batterySamplesRepositoryProvider;

  public BatterySamplesTelemetryCollector_Factory(
      Provider<BatterySamplesRepository> batterySamplesRepositoryProvider) {
    // Java assertions are off unless enabled, so this null check runs only when they are turned
    // on.
    assert batterySamplesRepositoryProvider != null;
    this.batterySamplesRepositoryProvider = batterySamplesRepositoryProvider;
  }

  @Override
  public BatterySamplesTelemetryCollector get() {
    return new BatterySamplesTelemetryCollector(batterySamplesRepositoryProvider.get());
  }

  public static Factory<BatterySamplesTelemetryCollector> create(
      Provider<BatterySamplesRepository> batterySamplesRepositoryProvider) {
    return new BatterySamplesTelemetryCollector_Factory(batterySamplesRepositoryProvider);
  }
}
