/*
 * Builds SimInfoProvider instances for Dagger from a Context provider.
 */
package com.renratro.solutohome.telephony;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimInfoProvider_Factory implements Factory<SimInfoProvider> {
  private final Provider<Context> contextProvider;  

  public SimInfoProvider_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;  
    this.contextProvider = contextProvider;  
  }  

  @Override
  public SimInfoProvider get() {  
    // A new SimInfoProvider is built on every call, with the Context fetched again from the
    // provider.
    return new SimInfoProvider(contextProvider.get());  
  }  

  public static Factory<SimInfoProvider> create(Provider<Context> contextProvider) {  
    return new SimInfoProvider_Factory(contextProvider);  
  }
}
