/*
 * Produces a new ResourceConfigurationProvider on every get, passing the Context read from the
 * injected provider when get is called, not when the factory is built.
 */
package com.renratro.solutohome.configuration.providers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceConfigurationProvider_Factory implements Factory<ResourceConfigurationProvider> {
  private final Provider<Context> appContextProvider;
  
  public ResourceConfigurationProvider_Factory(Provider<Context> appContextProvider) {  
    // This null check only runs with assertions enabled. Otherwise a null provider shows up at the
    // first get.
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
  }
  
  @Override
  public ResourceConfigurationProvider get() {    
    return new ResourceConfigurationProvider(appContextProvider.get());
  }
  
  public static Factory<ResourceConfigurationProvider> create(Provider<Context> appContextProvider) {
    return new ResourceConfigurationProvider_Factory(appContextProvider);
  }
}
