/*
 * Creates HardwareIdProvider instances on demand. Each get call takes a DeviceIdProvider and an
 * AppStorage from the held providers and builds a new HardwareIdProvider, so any sharing of those
 * objects depends on how the providers are scoped.
 */
package com.renratro.solutohome.identity;

import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HardwareIdProvider_Factory implements Factory<HardwareIdProvider> {
  private final Provider<DeviceIdProvider> deviceIdProvider;
  
  private final Provider<AppStorage> appStorageProvider;

  public HardwareIdProvider_Factory(
      Provider<DeviceIdProvider> deviceIdProvider, 
      Provider<AppStorage> appStorageProvider) {
    assert deviceIdProvider != null;
    this.deviceIdProvider = deviceIdProvider;
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;
  }

  @Override
  public HardwareIdProvider get() {
    // Argument order follows the HardwareIdProvider constructor: the device id provider first,
    // then storage.
    return new HardwareIdProvider(deviceIdProvider.get(), appStorageProvider.get());
  }

  public static Factory<HardwareIdProvider> create(
      Provider<DeviceIdProvider> deviceIdProvider, 
      Provider<AppStorage> appStorageProvider) {
    return new HardwareIdProvider_Factory(deviceIdProvider, appStorageProvider);
  }
}
