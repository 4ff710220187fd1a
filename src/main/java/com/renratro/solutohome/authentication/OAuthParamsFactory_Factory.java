/*
 * Supplies OAuthParamsFactory instances for dependency injection. Each get() draws a configuration
 * set, a device id provider and a key store wrapper from their providers and passes them to a new
 * factory. Whether those dependencies are shared therefore depends on how the providers are bound.
 */
package com.renratro.solutohome.authentication;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.identity.DeviceIdProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OAuthParamsFactory_Factory implements Factory<OAuthParamsFactory> {
  private final Provider<ConfigurationSet> configurationProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<KeyStoreWrapper> keyStoreWrapperProvider;

  public OAuthParamsFactory_Factory(
      Provider<ConfigurationSet> configurationProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<KeyStoreWrapper> keyStoreWrapperProvider) {
    // The asserts only run with Java assertions enabled; otherwise a null provider is stored and
    // fails later when get() calls it.
    assert configurationProvider != null;
    this.configurationProvider = configurationProvider;
    assert deviceIdProvider != null;
    this.deviceIdProvider = deviceIdProvider;
    assert keyStoreWrapperProvider != null;
    this.keyStoreWrapperProvider = keyStoreWrapperProvider;
  }

  @Override
  public OAuthParamsFactory get() {
    return new OAuthParamsFactory(
        configurationProvider.get(), deviceIdProvider.get(), keyStoreWrapperProvider.get());
  }

  public static Factory<OAuthParamsFactory> create(
      Provider<ConfigurationSet> configurationProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<KeyStoreWrapper> keyStoreWrapperProvider) {
    return new OAuthParamsFactory_Factory(
        configurationProvider, deviceIdProvider, keyStoreWrapperProvider);
  }
}
