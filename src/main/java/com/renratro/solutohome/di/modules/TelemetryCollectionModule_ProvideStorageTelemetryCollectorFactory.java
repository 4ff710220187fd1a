/*
 * Supplies the dependency graph with a TelemetryCollector for storage data. Each get() pulls a
 * fresh StorageTelemetryCollector from its provider, hands it to the module's provide method, and
 * returns that result after a null check.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.telemetrycollection.collectors.TelemetryCollector;
import com.renratro.telemetrycollection.collectors.storage.StorageTelemetryCollector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TelemetryCollectionModule_ProvideStorageTelemetryCollectorFactory implements Factory<TelemetryCollector> {
  private final TelemetryCollectionModule module;
  private final Provider<StorageTelemetryCollector> storageTelemetryCollectorProvider;

  /**
   * The asserts only run when Java assertions are enabled. Without them, a null module or provider
   * is stored here and surfaces as a NullPointerException on the first get().
   */
  public TelemetryCollectionModule_ProvideStorageTelemetryCollectorFactory(TelemetryCollectionModule module, Provider<StorageTelemetryCollector> storageTelemetryCollectorProvider) {  
    assert module != null;
    this.module = module;
    assert storageTelemetryCollectorProvider != null;
    this.storageTelemetryCollectorProvider = storageTelemetryCollectorProvider;
  }

  @Override
  public TelemetryCollector get() {  
    // Nothing is cached, so every call repeats both the provider lookup and the module call.
    return Preconditions.checkNotNull(
        module.provideStorageTelemetryCollector(storageTelemetryCollectorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TelemetryCollector> create(TelemetryCollectionModule module, Provider<StorageTelemetryCollector> storageTelemetryCollectorProvider) {  
    return new TelemetryCollectionModule_ProvideStorageTelemetryCollectorFactory(module, storageTelemetryCollectorProvider);
  }
}
