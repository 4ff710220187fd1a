/*
 * Builds IsoCountryCodeRetriever instances for Dagger, passing in the Context taken from the
 * supplied provider.
 */
package com.renratro.solutohome.telephony;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsoCountryCodeRetriever_Factory implements Factory<IsoCountryCodeRetriever> {
  private final Provider<Context> appContextProvider;  

  public IsoCountryCodeRetriever_Factory(Provider<Context> appContextProvider) {  
    // Java asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later in get().
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
  }  

  @Override
  public IsoCountryCodeRetriever get() {  
    // Each call builds a new retriever and asks the provider for the Context again.
    return new IsoCountryCodeRetriever(appContextProvider.get());  
  }  

  public static Factory<IsoCountryCodeRetriever> create(Provider<Context> appContextProvider) {  
    return new IsoCountryCodeRetriever_Factory(appContextProvider);  
  }
}
