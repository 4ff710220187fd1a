/*
 * Creates DeviceGetStartedHandler instances for Dagger from three Providers: storage, the
 * get-started API and the registration model creator. Each get() call asks every provider for a
 * value and builds a new handler from them.
 */
package com.renratro.solutohome.getStarted;

import com.renratro.solutohome.registration.DeviceRegistrationApiModelCreator;
import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceGetStartedHandler_Factory implements Factory<DeviceGetStartedHandler> {
  private final Provider<AppStorage> appStorageProvider;
  private final Provider<DeviceGetStartedApi> deviceGetStartedApiProvider;
  private final Provider<DeviceRegistrationApiModelCreator>
      deviceRegistrationApiModelCreatorProvider;

  public DeviceGetStartedHandler_Factory(
      Provider<AppStorage> appStorageProvider,
      Provider<DeviceGetStartedApi> deviceGetStartedApiProvider,
      Provider<DeviceRegistrationApiModelCreator> deviceRegistrationApiModelCreatorProvider) {  
    // These asserts reject null providers only when assertions are enabled.
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;
    assert deviceGetStartedApiProvider != null;
    this.deviceGetStartedApiProvider = deviceGetStartedApiProvider;
    assert deviceRegistrationApiModelCreatorProvider != null;
    this.deviceRegistrationApiModelCreatorProvider = deviceRegistrationApiModelCreatorProvider;
  }

  @Override
  public DeviceGetStartedHandler get() {
    // Argument order follows the handler constructor, with storage first. The providers decide
    // whether these values are shared between handlers.
    return new DeviceGetStartedHandler(
        appStorageProvider.get(),
        deviceGetStartedApiProvider.get(),
        deviceRegistrationApiModelCreatorProvider.get());
  }

  /**
   * Static factory method matching the constructor, typed as the Factory interface.
   */
  public static Factory<DeviceGetStartedHandler> create(
      Provider<AppStorage> appStorageProvider,
      Provider<DeviceGetStartedApi> deviceGetStartedApiProvider,
      Provider<DeviceRegistrationApiModelCreator> deviceRegistrationApiModelCreatorProvider) {
    return new DeviceGetStartedHandler_Factory(
        appStorageProvider, deviceGetStartedApiProvider, deviceRegistrationApiModelCreatorProvider);
  }
}
