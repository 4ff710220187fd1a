/*
 * Supplies DeviceGetStartedHandler instances through provideDeviceGetStartedHandler, feeding it
 * app storage, the get-started API and the registration API model creator. Each get resolves these
 * three dependencies afresh and yields a new handler, since the module method constructs one per
 * call. Create and the constructor resolve nothing.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.solutohome.getStarted.DeviceGetStartedApi;
import com.renratro.solutohome.getStarted.DeviceGetStartedHandler;
import com.renratro.solutohome.registration.DeviceRegistrationApiModelCreator;
import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceRegistrationModule_ProvideDeviceGetStartedHandlerFactory implements Factory<DeviceGetStartedHandler> {
  private final DeviceRegistrationModule module;
  private final Provider<AppStorage> appStorageProvider;
  /**
   * Provides the get-started API, the one dependency here that DeviceRegistrationModule itself
   * does not bind.
   */
  private final Provider<DeviceGetStartedApi> deviceGetStartedApiProvider;
  private final Provider<DeviceRegistrationApiModelCreator> deviceRegistrationApiModelCreatorProvider;

  /**
   * The asserts guard against null only when assertions are enabled; otherwise a null slips
   * through and fails when get runs.
   */
  public DeviceRegistrationModule_ProvideDeviceGetStartedHandlerFactory(DeviceRegistrationModule module, Provider<AppStorage> appStorageProvider, Provider<DeviceGetStartedApi> deviceGetStartedApiProvider, Provider<DeviceRegistrationApiModelCreator> deviceRegistrationApiModelCreatorProvider) {  
    assert module != null;
    this.module = module;
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;
    assert deviceGetStartedApiProvider != null;
    this.deviceGetStartedApiProvider = deviceGetStartedApiProvider;
    assert deviceRegistrationApiModelCreatorProvider != null;
    this.deviceRegistrationApiModelCreatorProvider = deviceRegistrationApiModelCreatorProvider;
  }

  @Override public DeviceGetStartedHandler get() {  
    // Dependencies are resolved in parameter order before the handler is built. A null return is
    // rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideDeviceGetStartedHandler(appStorageProvider.get(), deviceGetStartedApiProvider.get(), deviceRegistrationApiModelCreatorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceGetStartedHandler> create(DeviceRegistrationModule module, Provider<AppStorage> appStorageProvider, Provider<DeviceGetStartedApi> deviceGetStartedApiProvider, Provider<DeviceRegistrationApiModelCreator> deviceRegistrationApiModelCreatorProvider) {  
    return new DeviceRegistrationModule_ProvideDeviceGetStartedHandlerFactory(module, appStorageProvider, deviceGetStartedApiProvider, deviceRegistrationApiModelCreatorProvider);
  }
}
