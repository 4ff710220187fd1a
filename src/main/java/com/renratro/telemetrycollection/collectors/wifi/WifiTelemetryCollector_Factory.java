/*
 * Dagger factory that builds a WifiTelemetryCollector from two providers. create wraps the
 * providers, and each get call asks both providers for a value and constructs a new collector.
 */
package com.renratro.telemetrycollection.collectors.wifi;

import com.renratro.telemetrycollection.collectors.shared.wifi.WifiConfiguredNetworkRetriever;
import com.renratro.telemetrycollection.collectors.shared.wifi.WifiSettingsRetriever;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiTelemetryCollector_Factory implements Factory<WifiTelemetryCollector> {
  private final Provider<WifiConfiguredNetworkRetriever>
      wifiConfiguredNetworkRetrieverProvider;

  private final Provider<WifiSettingsRetriever> wifiSettingsRetrieverProvider;

  public WifiTelemetryCollector_Factory(
      Provider<WifiConfiguredNetworkRetriever> wifiConfiguredNetworkRetrieverProvider,
      Provider<WifiSettingsRetriever> wifiSettingsRetrieverProvider) {
    // These null checks run only when Java assertions are enabled.
    assert wifiConfiguredNetworkRetrieverProvider != null;
    this.wifiConfiguredNetworkRetrieverProvider = wifiConfiguredNetworkRetrieverProvider;
    assert wifiSettingsRetrieverProvider != null;
    this.wifiSettingsRetrieverProvider = wifiSettingsRetrieverProvider;
  }

  @Override
  public WifiTelemetryCollector get() {
    // Both providers are queried on every call, so whether collectors share retriever instances
    // depends on how those providers are bound.
    return new WifiTelemetryCollector(
        wifiConfiguredNetworkRetrieverProvider.get(), wifiSettingsRetrieverProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor and returns the result as the Factory
   * interface.
   */
  public static Factory<WifiTelemetryCollector> create(
      Provider<WifiConfiguredNetworkRetriever> wifiConfiguredNetworkRetrieverProvider,
      Provider<WifiSettingsRetriever> wifiSettingsRetrieverProvider) {
    return new WifiTelemetryCollector_Factory(
        wifiConfiguredNetworkRetrieverProvider, wifiSettingsRetrieverProvider);
  }
}
