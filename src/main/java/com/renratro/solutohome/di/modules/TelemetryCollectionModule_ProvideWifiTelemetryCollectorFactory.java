/*
 * Feeds the graph a TelemetryCollector for Wi-Fi data. get() obtains a WifiTelemetryCollector from
 * its provider, lets the module's provideWifiTelemetryCollector produce the returned collector,
 * and rejects a null result.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.telemetrycollection.collectors.TelemetryCollector;
import com.renratro.telemetrycollection.collectors.wifi.WifiTelemetryCollector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TelemetryCollectionModule_ProvideWifiTelemetryCollectorFactory implements Factory<TelemetryCollector> {
  private final TelemetryCollectionModule module;
  private final Provider<WifiTelemetryCollector> wifiTelemetryCollectorProvider;

  /**
   * Both arguments must be non-null. The asserts check this only when assertions are on; otherwise
   * a null fails at the first get().
   */
  public TelemetryCollectionModule_ProvideWifiTelemetryCollectorFactory(TelemetryCollectionModule module, Provider<WifiTelemetryCollector> wifiTelemetryCollectorProvider) {  
    assert module != null;
    this.module = module;
    assert wifiTelemetryCollectorProvider != null;
    this.wifiTelemetryCollectorProvider = wifiTelemetryCollectorProvider;
  }

  @Override
  public TelemetryCollector get() {  
    return Preconditions.checkNotNull(
        module.provideWifiTelemetryCollector(wifiTelemetryCollectorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<TelemetryCollector> create(TelemetryCollectionModule module, Provider<WifiTelemetryCollector> wifiTelemetryCollectorProvider) {  
    return new TelemetryCollectionModule_ProvideWifiTelemetryCollectorFactory(module, wifiTelemetryCollectorProvider);
  }
}
