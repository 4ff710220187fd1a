/*
 * Supplies a new DeviceConnectionInfoService on each get, built around whatever retriever the
 * provider returns at that moment.
 */
package com.renratro.solutohome;

import com.renratro.telemetrycollection.collectors.shared.wifi.WifiSettingsRetriever;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceConnectionInfoService_Factory implements Factory<DeviceConnectionInfoService> {
  private final Provider<WifiSettingsRetriever> wifiSettingsRetrieverProvider;

  public DeviceConnectionInfoService_Factory(
      Provider<WifiSettingsRetriever> wifiSettingsRetrieverProvider) {
    // A null provider is caught here only when assertions are enabled.
    assert wifiSettingsRetrieverProvider != null;
    this.wifiSettingsRetrieverProvider = wifiSettingsRetrieverProvider;
  }

  @Override
  public DeviceConnectionInfoService get() {
    return new DeviceConnectionInfoService(wifiSettingsRetrieverProvider.get());
  }

  /**
   * Only stores the provider and does not call it, so no retriever is requested until the first
   * get.
   */
  public static Factory<DeviceConnectionInfoService> create(
      Provider<WifiSettingsRetriever> wifiSettingsRetrieverProvider) {
    return new DeviceConnectionInfoService_Factory(wifiSettingsRetrieverProvider);
  }
}
