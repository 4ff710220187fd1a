/*
 * Creates a new ServerConfigurationRequestParametersProvider on each get, fetching the Context,
 * DeviceIdProvider and CountryCodeService from their injected providers at that moment. The
 * factory adds no scoping of its own, so each instance depends on whatever those providers return.
 */
package com.renratro.solutohome.configuration.providers.server;

import android.content.Context;

import com.renratro.solutohome.identity.DeviceIdProvider;
import com.renratro.solutohome.util.location.CountryCodeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerConfigurationRequestParametersProvider_Factory implements Factory<ServerConfigurationRequestParametersProvider> {
  private final Provider<Context> contextProvider;
  private final Provider<DeviceIdProvider> deviceIdProvider;
  private final Provider<CountryCodeService> countryCodeServiceProvider;
  
  public ServerConfigurationRequestParametersProvider_Factory(Provider<Context> contextProvider, Provider<DeviceIdProvider> deviceIdProvider, Provider<CountryCodeService> countryCodeServiceProvider) {  
    // Each dependency provider is checked with assert before it is stored. With assertions
    // disabled, a null provider is kept and only fails when get calls it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert deviceIdProvider != null;
    this.deviceIdProvider = deviceIdProvider;
    assert countryCodeServiceProvider != null;
    this.countryCodeServiceProvider = countryCodeServiceProvider;
  }
  
  @Override
  public ServerConfigurationRequestParametersProvider get() {    
    // All three dependencies are fetched again on every call, in the constructor's argument order.
    return new ServerConfigurationRequestParametersProvider(contextProvider.get(), deviceIdProvider.get(), countryCodeServiceProvider.get());
  }
  
  public static Factory<ServerConfigurationRequestParametersProvider> create(Provider<Context> contextProvider, Provider<DeviceIdProvider> deviceIdProvider, Provider<CountryCodeService> countryCodeServiceProvider) {
    return new ServerConfigurationRequestParametersProvider_Factory(contextProvider, deviceIdProvider, countryCodeServiceProvider);
  }
}
