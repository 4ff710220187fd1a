/*
 * Adapts ConfigurationDiModule.getServerConfigurationRequestParametersProvider to Dagger's Factory
 * interface. It stores the module and providers for context, device id and CountryCodeService;
 * each get() resolves all three in that order and has the module construct a new parameters
 * provider. Resolving the CountryCodeService provider is what pulls in the country-detection
 * objects this provider depends on.
 */
package com.renratro.solutohome.di.modules;

import android.content.Context;

import com.renratro.solutohome.configuration.providers.server.ServerConfigurationRequestParametersProvider;
import com.renratro.solutohome.identity.DeviceIdProvider;
import com.renratro.solutohome.util.location.CountryCodeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationDiModule_GetServerConfigurationRequestParametersProviderFactory implements Factory<ServerConfigurationRequestParametersProvider> {
  private final ConfigurationDiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  /**
   * Resolved on every get(); how much of the country-detection chain that rebuilds depends on how
   * this Provider is bound.
   */
  private final Provider<CountryCodeService> countryCodeServiceProvider;

  public ConfigurationDiModule_GetServerConfigurationRequestParametersProviderFactory(ConfigurationDiModule module,
      Provider<Context> contextProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<CountryCodeService> countryCodeServiceProvider) {
    // Asserts run only with assertions enabled; otherwise a null module surfaces as
    // NullPointerException at get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert deviceIdProvider != null;
    this.deviceIdProvider = deviceIdProvider;
    assert countryCodeServiceProvider != null;
    this.countryCodeServiceProvider = countryCodeServiceProvider;
  }

  @Override
  public ServerConfigurationRequestParametersProvider get() {
    // Rejects a null result with NullPointerException and the message below.
    return Preconditions.checkNotNull(
        module.getServerConfigurationRequestParametersProvider(
            contextProvider.get(), deviceIdProvider.get(), countryCodeServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServerConfigurationRequestParametersProvider> create(ConfigurationDiModule module, Provider<Context> contextProvider, Provider<DeviceIdProvider> deviceIdProvider, Provider<CountryCodeService> countryCodeServiceProvider) {
    return new ConfigurationDiModule_GetServerConfigurationRequestParametersProviderFactory(module, contextProvider, deviceIdProvider, countryCodeServiceProvider);
  }
}
