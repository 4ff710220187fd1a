/*
 * Builds DeviceRegistrar instances for dependency injection, taking each collaborator from its own
 * Provider at the moment get() is called. The factory itself holds only the five providers, and
 * create() and the public constructor give the same result. The model creator, storage and
 * configuration are resolved as soon as get() runs. The two registration API providers are wrapped
 * so their instances are built only when the registrar first uses them.
 */
package com.renratro.solutohome.registration;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceRegistrar_Factory implements Factory<DeviceRegistrar> {
  private final Provider<DeviceRegistrationApiModelCreator> deviceRegistrationApiModelCreatorProvider;

  /**
   * Both API providers have the same DeviceRegistrationApi type and are told apart only by their
   * position, so swapping the anonymous and authenticated arguments would still compile.
   */
  private final Provider<DeviceRegistrationApi> anonymousDeviceRegistrationApiProvider;

  private final Provider<DeviceRegistrationApi> authenticatedDeviceRegistrationApiProvider;

  private final Provider<AppStorage> appStorageProvider;

  private final Provider<ConfigurationSet> configurationSetProvider;

  public DeviceRegistrar_Factory(
      Provider<DeviceRegistrationApiModelCreator> deviceRegistrationApiModelCreatorProvider,
      Provider<DeviceRegistrationApi> anonymousDeviceRegistrationApiProvider,
      Provider<DeviceRegistrationApi> authenticatedDeviceRegistrationApiProvider,
      Provider<AppStorage> appStorageProvider,
      Provider<ConfigurationSet> configurationSetProvider) {
    // These null checks run only when assertions are enabled; otherwise a null provider is stored
    // and fails later with a NullPointerException in get().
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

  @Override
  public DeviceRegistrar get() {
    // Each call builds a new registrar. DoubleCheck.lazy holds back the API provider's get() until
    // the registrar first asks for it, then keeps that one result for this registrar, so an API
    // the registrar never touches is never created.
    return new DeviceRegistrar(
        deviceRegistrationApiModelCreatorProvider.get(),
        DoubleCheck.lazy(anonymousDeviceRegistrationApiProvider),
        DoubleCheck.lazy(authenticatedDeviceRegistrationApiProvider),
        appStorageProvider.get(),
        configurationSetProvider.get());
  }

  public static Factory<DeviceRegistrar> create(
      Provider<DeviceRegistrationApiModelCreator> deviceRegistrationApiModelCreatorProvider,
      Provider<DeviceRegistrationApi> anonymousDeviceRegistrationApiProvider,
      Provider<DeviceRegistrationApi> authenticatedDeviceRegistrationApiProvider,
      Provider<AppStorage> appStorageProvider,
      Provider<ConfigurationSet> configurationSetProvider) {
    return new DeviceRegistrar_Factory(
        deviceRegistrationApiModelCreatorProvider,
        anonymousDeviceRegistrationApiProvider,
        authenticatedDeviceRegistrationApiProvider,
        appStorageProvider,
        configurationSetProvider);
  }
}
