/*
 * Factory that builds a new CarTelemetrySender on every get, using the API from its provider.
 */
package com.renratro.solutohome.car;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarTelemetrySender_Factory implements Factory<CarTelemetrySender> {
  private final Provider<CarTelemetryListenerApi> telemetryListenerApiProvider;

  /**
   * The null check is an assert, so it runs only when assertions are enabled.
   */
  public CarTelemetrySender_Factory(Provider<CarTelemetryListenerApi> telemetryListenerApiProvider) {  
    assert telemetryListenerApiProvider != null;
    this.telemetryListenerApiProvider = telemetryListenerApiProvider;
  }

  @Override
  public CarTelemetrySender get() {  
    return new CarTelemetrySender(telemetryListenerApiProvider.get());
  }

  public static Factory<CarTelemetrySender> create(Provider<CarTelemetryListenerApi> telemetryListenerApiProvider) {  
    return new CarTelemetrySender_Factory(telemetryListenerApiProvider);
  }
}
