package com.renratro.telemetrycollection.collectors;

import android.content.Context;

import com.renratro.telemetrycollection.collectors.factory.TelemetryCollectorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new executor on each get(), drawing both dependencies from their providers at that
 * moment.
 */
public final class TelemetryCollectionExecutor_Factory implements Factory<TelemetryCollectionExecutor> {
  private final Provider<TelemetryCollectorFactory> telemetryCollectorFactoryProvider;
  private final Provider<Context> contextProvider;

  public TelemetryCollectionExecutor_Factory(Provider<TelemetryCollectorFactory> telemetryCollectorFactoryProvider,
      Provider<Context> contextProvider) {
    // These null checks on the providers run only when Java assertions are enabled.
    assert telemetryCollectorFactoryProvider != null;
    this.telemetryCollectorFactoryProvider = telemetryCollectorFactoryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TelemetryCollectionExecutor get() {
    return new TelemetryCollectionExecutor(telemetryCollectorFactoryProvider.get(), contextProvider.get());
  }

  public static Factory<TelemetryCollectionExecutor> create(
      Provider<TelemetryCollectorFactory> telemetryCollectorFactoryProvider, Provider<Context> contextProvider) {
    return new TelemetryCollectionExecutor_Factory(telemetryCollectorFactoryProvider, contextProvider);
  }
}
