/*
 * Supplies DeviceIdProvider instances through the Factory interface. Each get call asks the two
 * held providers for an AppStorage and a DeviceIdGenerator and builds a new DeviceIdProvider from
 * them. The static create only wraps the providers without calling them.
 */
package com.renratro.solutohome.identity;

import com.renratro.solutohome.identity.deviceId.DeviceIdGenerator;
import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceIdProvider_Factory implements Factory<DeviceIdProvider> {
  private final Provider<AppStorage> appStorageProvider;
  
  private final Provider<DeviceIdGenerator> deviceIdGeneratorProvider;

  public DeviceIdProvider_Factory(
      Provider<AppStorage> appStorageProvider, 
      Provider<DeviceIdGenerator> deviceIdGeneratorProvider) {
    // These checks run only when Java assertions are enabled; with them off, a null provider is
    // stored and get throws a NullPointerException.
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;
    assert deviceIdGeneratorProvider != null;
    this.deviceIdGeneratorProvider = deviceIdGeneratorProvider;
  }

  @Override
  public DeviceIdProvider get() {
    return new DeviceIdProvider(appStorageProvider.get(), deviceIdGeneratorProvider.get());
  }

  public static Factory<DeviceIdProvider> create(
      Provider<AppStorage> appStorageProvider, 
      Provider<DeviceIdGenerator> deviceIdGeneratorProvider) {
    return new DeviceIdProvider_Factory(appStorageProvider, deviceIdGeneratorProvider);
  }
}
