package com.renratro.telemetrycollection.collectors.settings;

import android.content.Context;

import com.renratro.telemetrycollection.collectors.shared.bluetooth.bluetooth.BluetoothDataRetriever;
import com.renratro.telemetrycollection.collectors.shared.screenBrightness.ScreenBrightnessRetriever;
import com.renratro.telemetrycollection.collectors.shared.wifi.LatestAccessPointScanRetriever;
import com.renratro.telemetrycollection.collectors.shared.wifi.WifiSettingsRetriever;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsTelemetryCollector_Factory implements Factory<SettingsTelemetryCollector> {
  private final Provider<Context> contextProvider;

  private final Provider<LatestAccessPointScanRetriever> accessPointScanRetrieverProvider;

  private final Provider<ScreenBrightnessRetriever> screenBrightnessRetrieverProvider;

  private final Provider<BluetoothDataRetriever> bluetoothDataRetrieverProvider;

  private final Provider<WifiSettingsRetriever> wifiSettingsRetrieverProvider;

  public SettingsTelemetryCollector_Factory(
      Provider<Context> contextProvider,
      Provider<LatestAccessPointScanRetriever> accessPointScanRetrieverProvider,
      Provider<ScreenBrightnessRetriever> screenBrightnessRetrieverProvider,
      Provider<BluetoothDataRetriever> bluetoothDataRetrieverProvider,
      Provider<WifiSettingsRetriever> wifiSettingsRetrieverProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert accessPointScanRetrieverProvider != null;
    this.accessPointScanRetrieverProvider = accessPointScanRetrieverProvider;
    assert screenBrightnessRetrieverProvider != null;
    this.screenBrightnessRetrieverProvider = screenBrightnessRetrieverProvider;
    assert bluetoothDataRetrieverProvider != null;
    this.bluetoothDataRetrieverProvider = bluetoothDataRetrieverProvider;
    assert wifiSettingsRetrieverProvider != null;
    this.wifiSettingsRetrieverProvider = wifiSettingsRetrieverProvider;
  }

  @Override
  public SettingsTelemetryCollector get() {
    return new SettingsTelemetryCollector(
        contextProvider.get(),
        accessPointScanRetrieverProvider.get(),
        screenBrightnessRetrieverProvider.get(),
        bluetoothDataRetrieverProvider.get(),
        wifiSettingsRetrieverProvider.get());
  }

  public static Factory<SettingsTelemetryCollector> create(
      Provider<Context> contextProvider,
      Provider<LatestAccessPointScanRetriever> accessPointScanRetrieverProvider,
      Provider<ScreenBrightnessRetriever> screenBrightnessRetrieverProvider,
      Provider<BluetoothDataRetriever> bluetoothDataRetrieverProvider,
      Provider<WifiSettingsRetriever> wifiSettingsRetrieverProvider) {
    return new SettingsTelemetryCollector_Factory(
        contextProvider,
        accessPointScanRetrieverProvider,
        screenBrightnessRetrieverProvider,
        bluetoothDataRetrieverProvider,
        wifiSettingsRetrieverProvider);
  }
}
