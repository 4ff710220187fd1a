/*
 * Supplies the @Authenticated DeviceRegistrationApi by passing values from four providers,
 * including RequestAuthorizationExtensions, to provideAuthenticatedDeviceRegistrationApi. Nothing
 * is resolved at construction. Each get resolves every provider and builds a new client through
 * the module, so authorization is attached anew to each client when it is built.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.authentication.RequestAuthorizationExtensions;
import com.renratro.solutohome.registration.DeviceRegistrationApi;
import com.renratro.solutohome.util.DramelinErrorHandler;
import com.datatheorem.android.trustkit.TrustKit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceRegistrationModule_ProvideAuthenticatedDeviceRegistrationApiFactory implements Factory<DeviceRegistrationApi> {
  private final DeviceRegistrationModule module;
  private final Provider<ConfigurationSet> configurationProvider;
  /**
   * Source of the extension that adds Red-zone authorization to the OkHttp builder inside the
   * module method.
   */
  private final Provider<RequestAuthorizationExtensions> requestAuthorizationExtensionsProvider;
  private final Provider<DramelinErrorHandler> errorHandlerProvider;
  private final Provider<TrustKit> trustKitProvider;

  /**
   * Stores the module and providers; the asserts check for null only when assertions are enabled.
   */
  public DeviceRegistrationModule_ProvideAuthenticatedDeviceRegistrationApiFactory(DeviceRegistrationModule module, Provider<ConfigurationSet> configurationProvider, Provider<RequestAuthorizationExtensions> requestAuthorizationExtensionsProvider, Provider<DramelinErrorHandler> errorHandlerProvider, Provider<TrustKit> trustKitProvider) {  
    assert module != null;
    this.module = module;
    assert configurationProvider != null;
    this.configurationProvider = configurationProvider;
    assert requestAuthorizationExtensionsProvider != null;
    this.requestAuthorizationExtensionsProvider = requestAuthorizationExtensionsProvider;
    assert errorHandlerProvider != null;
    this.errorHandlerProvider = errorHandlerProvider;
    assert trustKitProvider != null;
    this.trustKitProvider = trustKitProvider;
  }

  @Override public DeviceRegistrationApi get() {  
    // Arguments are evaluated left to right: configuration, authorization extensions, error
    // handler, then TrustKit, matching the module method's parameter order. A null result throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideAuthenticatedDeviceRegistrationApi(configurationProvider.get(), requestAuthorizationExtensionsProvider.get(), errorHandlerProvider.get(), trustKitProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceRegistrationApi> create(DeviceRegistrationModule module, Provider<ConfigurationSet> configurationProvider, Provider<RequestAuthorizationExtensions> requestAuthorizationExtensionsProvider, Provider<DramelinErrorHandler> errorHandlerProvider, Provider<TrustKit> trustKitProvider) {  
    return new DeviceRegistrationModule_ProvideAuthenticatedDeviceRegistrationApiFactory(module, configurationProvider, requestAuthorizationExtensionsProvider, errorHandlerProvider, trustKitProvider);
  }
}
