/*
 * Dagger factory that builds a new TelemetryController on each get call, taking the
 * collection-and-sending component and a context from their providers at that moment.
 */
package com.renratro.solutohome.externalrequests.endpoints.services;

import android.content.Context;

import com.renratro.solutohome.telemetry.collectionservice.TelemetryCollectionAndSending;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TelemetryController_Factory implements Factory<TelemetryController> {
  private final Provider<TelemetryCollectionAndSending> mTelemetryCollectionAndSendingProvider;
  private final Provider<Context> contextProvider;

  public TelemetryController_Factory(Provider<TelemetryCollectionAndSending> mTelemetryCollectionAndSendingProvider, Provider<Context> contextProvider) {  
    // Both checks are assertions and only take effect when assertions are enabled.
    assert mTelemetryCollectionAndSendingProvider != null;
    this.mTelemetryCollectionAndSendingProvider = mTelemetryCollectionAndSendingProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TelemetryController get() {  
    // Providers are called in the same order as the constructor's arguments: first the
    // collection-and-sending component, then the context.
    return new TelemetryController(mTelemetryCollectionAndSendingProvider.get(), contextProvider.get());
  }

  /**
   * Wraps the providers without calling them, so nothing is resolved until get.
   */
  public static Factory<TelemetryController> create(Provider<TelemetryCollectionAndSending> mTelemetryCollectionAndSendingProvider, Provider<Context> contextProvider) {  
    return new TelemetryController_Factory(mTelemetryCollectionAndSendingProvider, contextProvider);
  }
}
