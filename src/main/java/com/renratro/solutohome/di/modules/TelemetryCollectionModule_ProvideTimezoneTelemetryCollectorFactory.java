/*
 * Turns a TimezoneTelemetryCollector from its provider into a TelemetryCollector for the graph. It
 * does this by routing the collector through the module's provideTimezoneTelemetryCollector on
 * every get().
 */
package com.renratro.solutohome.di.modules;

import com.renratro.telemetrycollection.collectors.TelemetryCollector;
import com.renratro.telemetrycollection.collectors.timezone.TimezoneTelemetryCollector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TelemetryCollectionModule_ProvideTimezoneTelemetryCollectorFactory implements Factory<TelemetryCollector> {
  private final TelemetryCollectionModule module;
  /**
   * Queried once per get(), not once per factory, so whether the collector is shared depends on
   * this provider's own scoping.
   */
  private final Provider<TimezoneTelemetryCollector> timezoneTelemetryCollectorProvider;

  public TelemetryCollectionModule_ProvideTimezoneTelemetryCollectorFactory(TelemetryCollectionModule module, Provider<TimezoneTelemetryCollector> timezoneTelemetryCollectorProvider) {  
    assert module != null;
    this.module = module;
    assert timezoneTelemetryCollectorProvider != null;
    this.timezoneTelemetryCollectorProvider = timezoneTelemetryCollectorProvider;
  }

  @Override
  public TelemetryCollector get() {  
    // The provider is read before the module call. A null from the module ends in a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideTimezoneTelemetryCollector(timezoneTelemetryCollectorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TelemetryCollector> create(TelemetryCollectionModule module, Provider<TimezoneTelemetryCollector> timezoneTelemetryCollectorProvider) {  
    return new TelemetryCollectionModule_ProvideTimezoneTelemetryCollectorFactory(module, timezoneTelemetryCollectorProvider);
  }
}
