/*
 * Dagger Factory that builds a new ConfigurationProxy on every get call. It takes one instance
 * from each of four Providers and passes them in the order the constructor declares. create is a
 * static shortcut that only calls the constructor.
 */
package com.renratro.solutohome.configuration;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.configuration.ConfigurationStream;
import com.renratro.configuration.getter.ConfigurationGetter;
import com.renratro.solutohome.configuration.persistence.CachedConfigurationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationProxy_Factory implements Factory<ConfigurationProxy> {
  /**
   * Holds a Provider even though the name lacks the Provider suffix the other three fields carry.
   */
  private final Provider<CachedConfigurationProvider> cachedConfigurationProvider;

  private final Provider<ConfigurationStream> configurationStreamProvider;

  private final Provider<ConfigurationSet> configurationSetProvider;

  private final Provider<ConfigurationGetter> configurationGetterProvider;

  public ConfigurationProxy_Factory(
      Provider<CachedConfigurationProvider> cachedConfigurationProvider,
      Provider<ConfigurationStream> configurationStreamProvider,
      Provider<ConfigurationSet> configurationSetProvider,
      Provider<ConfigurationGetter> configurationGetterProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null Provider is
    // stored and fails at the first get.
    assert cachedConfigurationProvider != null;
    this.cachedConfigurationProvider = cachedConfigurationProvider;
    assert configurationStreamProvider != null;
    this.configurationStreamProvider = configurationStreamProvider;
    assert configurationSetProvider != null;
    this.configurationSetProvider = configurationSetProvider;
    assert configurationGetterProvider != null;
    this.configurationGetterProvider = configurationGetterProvider;
  }

  @Override
  public ConfigurationProxy get() {
    // Every call asks each Provider again, so whether instances are shared depends on how the
    // Providers are scoped, not on this factory.
    return new ConfigurationProxy(
        cachedConfigurationProvider.get(),
        configurationStreamProvider.get(),
        configurationSetProvider.get(),
        configurationGetterProvider.get());
  }

  public static Factory<ConfigurationProxy> create(
      Provider<CachedConfigurationProvider> cachedConfigurationProvider,
      Provider<ConfigurationStream> configurationStreamProvider,
      Provider<ConfigurationSet> configurationSetProvider,
      Provider<ConfigurationGetter> configurationGetterProvider) {
    return new ConfigurationProxy_Factory(
        cachedConfigurationProvider,
        configurationStreamProvider,
        configurationSetProvider,
        configurationGetterProvider);
  }
}
