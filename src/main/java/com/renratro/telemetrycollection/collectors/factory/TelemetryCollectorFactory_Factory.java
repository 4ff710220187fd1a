/*
 * Dagger Factory for TelemetryCollectorFactory. Each get() constructs a new instance around
 * whatever collector set the provider returns at that call, so two calls give two distinct
 * factories that may wrap different sets.
 */
package com.renratro.telemetrycollection.collectors.factory;

import com.renratro.telemetrycollection.collectors.TelemetryCollector;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class TelemetryCollectorFactory_Factory implements Factory<TelemetryCollectorFactory> {
  private final Provider<Set<TelemetryCollector>> telemetryCollectorsProvider;

  public TelemetryCollectorFactory_Factory(
      Provider<Set<TelemetryCollector>> telemetryCollectorsProvider) {  
    // A null provider is caught here only when assertions are enabled. Otherwise the failure
    // appears on the first get(), as a null dereference.
    assert telemetryCollectorsProvider != null;
    this.telemetryCollectorsProvider = telemetryCollectorsProvider;
  }

  @Override
  public TelemetryCollectorFactory get() {  
    return new TelemetryCollectorFactory(telemetryCollectorsProvider.get());
  }

  public static Factory<TelemetryCollectorFactory> create(
      Provider<Set<TelemetryCollector>> telemetryCollectorsProvider) {    
    return new TelemetryCollectorFactory_Factory(telemetryCollectorsProvider);
  }
}
