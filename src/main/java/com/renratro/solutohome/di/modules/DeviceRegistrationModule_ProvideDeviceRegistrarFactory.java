package com.renratro.solutohome.di.modules;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.registration.DeviceRegistrar;
import com.renratro.solutohome.registration.DeviceRegistrationApi;
import com.renratro.solutohome.registration.DeviceRegistrationApiModelCreator;
import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceRegistrationModule_ProvideDeviceRegistrarFactory implements Factory<DeviceRegistrar> {
  private final DeviceRegistrationModule module;
  private final Provider<DeviceRegistrationApiModelCreator> deviceRegistrationApiModelCreatorProvider;
  private final Provider<DeviceRegistrationApi> anonymousDeviceRegistrationApiProvider;
  private final Provider<DeviceRegistrationApi> authenticatedDeviceRegistrationApiProvider;
  private final Provider<AppStorage> appStorageProvider;
  private final Provider<ConfigurationSet> configurationSetProvider;

  public DeviceRegistrationModule_ProvideDeviceRegistrarFactory(DeviceRegistrationModule module, Provider<DeviceRegistrationApiModelCreator> deviceRegistrationApiModelCreatorProvider, Provider<DeviceRegistrationApi> anonymousDeviceRegistrationApiProvider, Provider<DeviceRegistrationApi> authenticatedDeviceRegistrationApiProvider, Provider<AppStorage> appStorageProvider, Provider<ConfigurationSet> configurationSetProvider) {  
    assert module != null;
    this.module = module;
    assert deviceRegistrationApiModelCreatorProvider != null;
    this.deviceRegistrationApiModelCreatorProvider = deviceRegistrationApiModelCreatorProvider;
    assert anonymousDeviceRegistrationApiProvider != null;
    this.anonymousDeviceRegistrationApiProvider = anonymousDeviceRegistrationApiProvider;
    assert authenticatedDeviceRegistrationApiProvider != null;
    this.authenticatedDeviceRegistrationApiProvider = authenticatedDeviceRegistrationApiProvider;
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;
    assert configurationSetProvider != null;
    this.configurationSetProvider = configurationSetProvider;
  }

  @Override public DeviceRegistrar get() {  
    return Preconditions.checkNotNull(
        module.provideDeviceRegistrar(deviceRegistrationApiModelCreatorProvider.get(), DoubleCheck.lazy(anonymousDeviceRegistrationApiProvider), DoubleCheck.lazy(authenticatedDeviceRegistrationApiProvider), appStorageProvider.get(), configurationSetProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceRegistrar> create(DeviceRegistrationModule module, Provider<DeviceRegistrationApiModelCreator> deviceRegistrationApiModelCreatorProvider, Provider<DeviceRegistrationApi> anonymousDeviceRegistrationApiProvider, Provider<DeviceRegistrationApi> authenticatedDeviceRegistrationApiProvider, Provider<AppStorage> appStorageProvider, Provider<ConfigurationSet> configurationSetProvider) {  
    return new DeviceRegistrationModule_ProvideDeviceRegistrarFactory(module, deviceRegistrationApiModelCreatorProvider, anonymousDeviceRegistrationApiProvider, authenticatedDeviceRegistrationApiProvider, appStorageProvider, configurationSetProvider);
  }
}
