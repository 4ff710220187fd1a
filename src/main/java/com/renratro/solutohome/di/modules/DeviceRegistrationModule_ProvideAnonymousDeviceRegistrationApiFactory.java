/*
 * Supplies the @Anonymous DeviceRegistrationApi by calling provideAnonymousDeviceRegistrationApi
 * with values from the configuration, error handler and TrustKit providers. Construction through
 * create or the constructor only stores these. Every get resolves all three and runs the module
 * method again, which builds a fresh OkHttp client and adapter each time.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.registration.DeviceRegistrationApi;
import com.renratro.solutohome.util.DramelinErrorHandler;
import com.datatheorem.android.trustkit.TrustKit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceRegistrationModule_ProvideAnonymousDeviceRegistrationApiFactory implements Factory<DeviceRegistrationApi> {
  private final DeviceRegistrationModule module;
  /**
   * Supplies the configuration set from which the module reads the registration base URL.
   */
  private final Provider<ConfigurationSet> configurationProvider;
  private final Provider<DramelinErrorHandler> errorHandlerProvider;
  private final Provider<TrustKit> trustKitProvider;

  /**
   * Null arguments are caught only by the asserts, which run when the JVM has assertions enabled.
   */
  public DeviceRegistrationModule_ProvideAnonymousDeviceRegistrationApiFactory(DeviceRegistrationModule module, Provider<ConfigurationSet> configurationProvider, Provider<DramelinErrorHandler> errorHandlerProvider, Provider<TrustKit> trustKitProvider) {  
    assert module != null;
    this.module = module;
    assert configurationProvider != null;
    this.configurationProvider = configurationProvider;
    assert errorHandlerProvider != null;
    this.errorHandlerProvider = errorHandlerProvider;
    assert trustKitProvider != null;
    this.trustKitProvider = trustKitProvider;
  }

  @Override public DeviceRegistrationApi get() {  
    // Dependencies are resolved in the module method's parameter order. A null result is reported
    // as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAnonymousDeviceRegistrationApi(configurationProvider.get(), errorHandlerProvider.get(), trustKitProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceRegistrationApi> create(DeviceRegistrationModule module, Provider<ConfigurationSet> configurationProvider, Provider<DramelinErrorHandler> errorHandlerProvider, Provider<TrustKit> trustKitProvider) {  
    return new DeviceRegistrationModule_ProvideAnonymousDeviceRegistrationApiFactory(module, configurationProvider, errorHandlerProvider, trustKitProvider);
  }
}
