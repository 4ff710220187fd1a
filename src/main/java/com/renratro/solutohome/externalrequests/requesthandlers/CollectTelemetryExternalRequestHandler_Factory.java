/*
 * Creates CollectTelemetryExternalRequestHandler instances for Dagger. On every get() it pulls a
 * TelemetryCollectionAndSending from its provider and passes it to the constructor. Nothing is
 * cached here, so each get() returns a new handler.
 */
package com.renratro.solutohome.externalrequests.requesthandlers;

import com.renratro.solutohome.telemetry.collectionservice.TelemetryCollectionAndSending;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectTelemetryExternalRequestHandler_Factory implements Factory<CollectTelemetryExternalRequestHandler> {
  private final Provider<TelemetryCollectionAndSending> telemetryCollectionAndSendingProvider;

  public CollectTelemetryExternalRequestHandler_Factory(
      Provider<TelemetryCollectionAndSending> telemetryCollectionAndSendingProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails on the first
    // get().
    assert telemetryCollectionAndSendingProvider != null;
    this.telemetryCollectionAndSendingProvider = telemetryCollectionAndSendingProvider;
  }

  @Override
  public CollectTelemetryExternalRequestHandler get() {
    return new CollectTelemetryExternalRequestHandler(telemetryCollectionAndSendingProvider.get());
  }

  public static Factory<CollectTelemetryExternalRequestHandler> create(
      Provider<TelemetryCollectionAndSending> telemetryCollectionAndSendingProvider) {
    return new CollectTelemetryExternalRequestHandler_Factory(telemetryCollectionAndSendingProvider);
  }
}
