/*
 * Builds TelemetryCollectionAndSending instances for Dagger from a provider of the adapter. Each
 * get() asks the provider for an adapter and wraps it in a new instance, so this factory keeps no
 * instance of its own.
 */
package com.renratro.solutohome.telemetry.collectionservice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TelemetryCollectionAndSending_Factory implements Factory<TelemetryCollectionAndSending> {
  private final Provider<TelemetryCollectionServiceAdapter> telemetryCollectionServiceAdapterProvider;

  public TelemetryCollectionAndSending_Factory(Provider<TelemetryCollectionServiceAdapter> telemetryCollectionServiceAdapterProvider) {  
    assert telemetryCollectionServiceAdapterProvider != null;
    this.telemetryCollectionServiceAdapterProvider = telemetryCollectionServiceAdapterProvider;
  }

  @Override
  public TelemetryCollectionAndSending get() {  
    return new TelemetryCollectionAndSending(telemetryCollectionServiceAdapterProvider.get());
  }

  /**
   * Static form of the constructor with the same argument.
   */
  public static Factory<TelemetryCollectionAndSending> create(Provider<TelemetryCollectionServiceAdapter> telemetryCollectionServiceAdapterProvider) {  
    return new TelemetryCollectionAndSending_Factory(telemetryCollectionServiceAdapterProvider);
  }
}
