/*
 * Builds DeviceIdentifier instances for Dagger. Each get call asks both providers again and passes
 * the registration API first, then storage, matching the constructor's parameter order. The
 * constructor parameter is qualified Anonymous, but this factory only receives an already chosen
 * provider.
 */
package com.renratro.solutohome.registration;

import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceIdentifier_Factory implements Factory<DeviceIdentifier> {
  private final Provider<DeviceRegistrationApi> deviceRegistrationApiProvider;
  private final Provider<AppStorage> appStorageProvider;

  public DeviceIdentifier_Factory(Provider<DeviceRegistrationApi> deviceRegistrationApiProvider, Provider<AppStorage> appStorageProvider) {
    // These asserts only run with Java assertions enabled; otherwise a null provider fails later
    // inside get.
    assert deviceRegistrationApiProvider != null;
    this.deviceRegistrationApiProvider = deviceRegistrationApiProvider;
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;
  }

  @Override
  public DeviceIdentifier get() {
    return new DeviceIdentifier(deviceRegistrationApiProvider.get(), appStorageProvider.get()
    );
  }

  /**
   * A static entry point that wraps the two providers in a new factory.
   */
  public static Factory<DeviceIdentifier> create(Provider<DeviceRegistrationApi> deviceRegistrationApiProvider, Provider<AppStorage> appStorageProvider) {
    return new DeviceIdentifier_Factory(deviceRegistrationApiProvider, appStorageProvider);
  }
}
