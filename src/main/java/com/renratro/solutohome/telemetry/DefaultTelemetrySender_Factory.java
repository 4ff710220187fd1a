/*
 * Dagger factory that yields a new DefaultTelemetrySender on every get(), each wired to whatever
 * TelemetryListenerApi the provider returns at that call.
 */
package com.renratro.solutohome.telemetry;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultTelemetrySender_Factory implements Factory<DefaultTelemetrySender> {
  private final Provider<TelemetryListenerApi> telemetryListenerApiProvider;

  public DefaultTelemetrySender_Factory(Provider<TelemetryListenerApi> telemetryListenerApiProvider) {
    // A null provider is rejected only when assertions are enabled; otherwise it goes unnoticed
    // until get() dereferences it.
    assert telemetryListenerApiProvider != null;
    this.telemetryListenerApiProvider = telemetryListenerApiProvider;
  }

  @Override
  public DefaultTelemetrySender get() {
    return new DefaultTelemetrySender(telemetryListenerApiProvider.get());
  }

  public static Factory<DefaultTelemetrySender> create(Provider<TelemetryListenerApi> telemetryListenerApiProvider) {
    return new DefaultTelemetrySender_Factory(telemetryListenerApiProvider);
  }
}
