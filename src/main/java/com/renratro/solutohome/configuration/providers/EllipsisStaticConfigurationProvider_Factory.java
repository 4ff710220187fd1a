/*
 * Supplies a new EllipsisStaticConfigurationProvider on each get, handing it the Context taken
 * from the injected provider at that moment. The static create method is the way to build the
 * factory.
 */
package com.renratro.solutohome.configuration.providers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EllipsisStaticConfigurationProvider_Factory implements Factory<EllipsisStaticConfigurationProvider> {
  private final Provider<Context> appContextProvider;
  
  public EllipsisStaticConfigurationProvider_Factory(Provider<Context> appContextProvider) {  
    // Checked only by assert, so with assertions off a null provider is stored and fails at the
    // first get.
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
  }
  
  @Override
  public EllipsisStaticConfigurationProvider get() {    
    return new EllipsisStaticConfigurationProvider(appContextProvider.get());
  }
  
  public static Factory<EllipsisStaticConfigurationProvider> create(Provider<Context> appContextProvider) {
    return new EllipsisStaticConfigurationProvider_Factory(appContextProvider);
  }
}
