/*
 * Builds a new CachedConfigurationProvider on every get, pulling a ConfigurationStorage from the
 * injected provider at that moment. The factory caches nothing, so any single-instance scoping has
 * to come from whatever wraps it.
 */
package com.renratro.solutohome.configuration.persistence;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CachedConfigurationProvider_Factory implements Factory<CachedConfigurationProvider> {
  private final Provider<ConfigurationStorage> configurationStorageProvider;
  
  public CachedConfigurationProvider_Factory(Provider<ConfigurationStorage> configurationStorageProvider) {  
    // The null check is an assert, so it runs only when JVM assertions are enabled.
    assert configurationStorageProvider != null;
    this.configurationStorageProvider = configurationStorageProvider;
  }
  
  @Override
  public CachedConfigurationProvider get() {    
    return new CachedConfigurationProvider(configurationStorageProvider.get());
  }
  
  public static Factory<CachedConfigurationProvider> create(Provider<ConfigurationStorage> configurationStorageProvider) {
    return new CachedConfigurationProvider_Factory(configurationStorageProvider);
  }
}
