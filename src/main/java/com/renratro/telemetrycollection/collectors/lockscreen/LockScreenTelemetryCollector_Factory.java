/*
 * Supplies LockScreenTelemetryCollector instances through Dagger's Factory interface. Each get()
 * call builds a new collector from whatever Context the provider returns at that moment, and
 * nothing is cached here.
 */
package com.renratro.telemetrycollection.collectors.lockscreen;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockScreenTelemetryCollector_Factory implements Factory<LockScreenTelemetryCollector> {
  private final Provider<Context> contextProvider;

  public LockScreenTelemetryCollector_Factory(Provider<Context> contextProvider) {
    // This check runs only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LockScreenTelemetryCollector get() {
    return new LockScreenTelemetryCollector(contextProvider.get());
  }

  public static Factory<LockScreenTelemetryCollector> create(Provider<Context> contextProvider) {
    return new LockScreenTelemetryCollector_Factory(contextProvider);
  }
}
