/*
 * Dependency-injection factory that constructs a new ConfigurationGetter on every get(), fetching
 * the static provider list and the live provider from their Providers at call time. The getter's
 * constructor merges the static maps and subscribes to the live provider, so each get() call
 * creates a separate, independent aggregation.
 */
package com.renratro.configuration.getter;

import com.renratro.configuration.providers.LiveConfigurationProvider;
import com.renratro.configuration.providers.StaticConfigurationProvider;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class ConfigurationGetter_Factory implements Factory<ConfigurationGetter>{
  private final Provider<List<StaticConfigurationProvider>> staticConfigurationProvidersProvider;
  private final Provider<LiveConfigurationProvider> liveConfigurationProvider;

  public ConfigurationGetter_Factory(Provider<List<StaticConfigurationProvider>> staticConfigurationProvidersProvider, Provider<LiveConfigurationProvider> liveConfigurationProvider) {  
    assert staticConfigurationProvidersProvider != null;
    this.staticConfigurationProvidersProvider = staticConfigurationProvidersProvider;
    assert liveConfigurationProvider != null;
    this.liveConfigurationProvider = liveConfigurationProvider;
  }

  @Override
  public ConfigurationGetter get() {  
    // If the live Provider yields null, the resulting getter emits only the static set.
    return new ConfigurationGetter(staticConfigurationProvidersProvider.get(), liveConfigurationProvider.get());
  }

  public static Factory<ConfigurationGetter> create(Provider<List<StaticConfigurationProvider>> staticConfigurationProvidersProvider, Provider<LiveConfigurationProvider> liveConfigurationProvider) {  
    return new ConfigurationGetter_Factory(staticConfigurationProvidersProvider, liveConfigurationProvider);
  }
}
