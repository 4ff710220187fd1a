/*
 * Adapts the system-apps collector to the shared TelemetryCollector type for the graph. get() asks
 * the provider for a SystemAppsTelemetryCollector, passes it to the module's
 * provideSystemAppsTelemetryCollector, and returns what comes back.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.telemetrycollection.collectors.TelemetryCollector;
import com.renratro.telemetrycollection.collectors.apps.SystemAppsTelemetryCollector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TelemetryCollectionModule_ProvideSystemAppsTelemetryCollectorFactory implements Factory<TelemetryCollector> {
  private final TelemetryCollectionModule module;
  private final Provider<SystemAppsTelemetryCollector> systemAppsTelemetryCollectorProvider;

  public TelemetryCollectionModule_ProvideSystemAppsTelemetryCollectorFactory(TelemetryCollectionModule module, Provider<SystemAppsTelemetryCollector> systemAppsTelemetryCollectorProvider) {  
    assert module != null;
    this.module = module;
    assert systemAppsTelemetryCollectorProvider != null;
    this.systemAppsTelemetryCollectorProvider = systemAppsTelemetryCollectorProvider;
  }

  @Override
  public TelemetryCollector get() {  
    // A null result from the module throws NullPointerException with the message below instead of
    // reaching the caller. A non-null result is returned as is, and each call goes through the
    // provider again.
    return Preconditions.checkNotNull(
        module.provideSystemAppsTelemetryCollector(systemAppsTelemetryCollectorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the same object the constructor would, typed as the Factory interface rather than the
   * concrete class.
   */
  public static Factory<TelemetryCollector> create(TelemetryCollectionModule module, Provider<SystemAppsTelemetryCollector> systemAppsTelemetryCollectorProvider) {  
    return new TelemetryCollectionModule_ProvideSystemAppsTelemetryCollectorFactory(module, systemAppsTelemetryCollectorProvider);
  }
}
