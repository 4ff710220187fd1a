/*
 * Supplies DeviceIdentifier instances through provideDeviceIdentifier, passing one registration
 * API and app storage. Each get resolves both providers and builds a new identifier; nothing is
 * resolved when the factory is created.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.solutohome.registration.DeviceIdentifier;
import com.renratro.solutohome.registration.DeviceRegistrationApi;
import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceRegistrationModule_ProvideDeviceIdentifierFactory implements Factory<DeviceIdentifier> {
  private final DeviceRegistrationModule module;
  private final Provider<DeviceRegistrationApi> deviceRegistrationApiProvider;
  private final Provider<AppStorage> appStorageProvider;

  public DeviceRegistrationModule_ProvideDeviceIdentifierFactory(DeviceRegistrationModule module, Provider<DeviceRegistrationApi> deviceRegistrationApiProvider, Provider<AppStorage> appStorageProvider) {  
    assert module != null;
    this.module = module;
    assert deviceRegistrationApiProvider != null;
    this.deviceRegistrationApiProvider = deviceRegistrationApiProvider;
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;
  }

  @Override public DeviceIdentifier get() {  
    // The API is resolved before app storage. A null identifier from the module raises a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDeviceIdentifier(deviceRegistrationApiProvider.get(), appStorageProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceIdentifier> create(DeviceRegistrationModule module, Provider<DeviceRegistrationApi> deviceRegistrationApiProvider, Provider<AppStorage> appStorageProvider) {  
    return new DeviceRegistrationModule_ProvideDeviceIdentifierFactory(module, deviceRegistrationApiProvider, appStorageProvider);
  }
}
