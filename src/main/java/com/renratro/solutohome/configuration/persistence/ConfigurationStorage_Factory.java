/*
 * Creates a fresh ConfigurationStorage on each get, using the Context that the injected provider
 * supplies when get is called.
 */
package com.renratro.solutohome.configuration.persistence;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationStorage_Factory implements Factory<ConfigurationStorage> {
  private final Provider<Context> contextProvider;
  
  public ConfigurationStorage_Factory(Provider<Context> contextProvider) {  
    // The null check is an assert, so it fires only with assertions enabled. Otherwise a null
    // provider fails later, inside get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }
  
  @Override
  public ConfigurationStorage get() {    
    return new ConfigurationStorage(contextProvider.get());
  }
  
  public static Factory<ConfigurationStorage> create(Provider<Context> contextProvider) {
    return new ConfigurationStorage_Factory(contextProvider);
  }
}
