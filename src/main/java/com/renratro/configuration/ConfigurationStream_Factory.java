/*
 * Dependency-injection factory that builds a new ConfigurationStream on each get() call, taking
 * the ConfigurationGetter from the supplied Provider at that moment.
 */
package com.renratro.configuration;

import com.renratro.configuration.getter.ConfigurationGetter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationStream_Factory implements Factory<ConfigurationStream>{
  private final Provider<ConfigurationGetter> configurationGetterProvider;

  public ConfigurationStream_Factory(Provider<ConfigurationGetter> configurationGetterProvider) {  
    // The assert runs only when JVM assertions are enabled; otherwise a null provider surfaces
    // later, in get().
    assert configurationGetterProvider != null;
    this.configurationGetterProvider = configurationGetterProvider;
  }

  @Override
  public ConfigurationStream get() {  
    return new ConfigurationStream(configurationGetterProvider.get());
  }

  public static Factory<ConfigurationStream> create(Provider<ConfigurationGetter> configurationGetterProvider) {  
    return new ConfigurationStream_Factory(configurationGetterProvider);
  }
}
