/*
 * Builds TelephonyBridge instances for Dagger, wiring in an IsoCountryCodeRetriever from the given
 * provider.
 */
package com.renratro.solutohome.telephony;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TelephonyBridge_Factory implements Factory<TelephonyBridge> {
  private final Provider<IsoCountryCodeRetriever> isoCountryCodeRetrieverProvider;  

  public TelephonyBridge_Factory(Provider<IsoCountryCodeRetriever> isoCountryCodeRetrieverProvider) {  
    // Checked only when assertions are enabled, so a null provider may slip through until get().
    assert isoCountryCodeRetrieverProvider != null;  
    this.isoCountryCodeRetrieverProvider = isoCountryCodeRetrieverProvider;  
  }  

  @Override
  public TelephonyBridge get() {  
    // Each call asks the provider for a retriever and wraps it in a new bridge.
    return new TelephonyBridge(isoCountryCodeRetrieverProvider.get());  
  }  

  public static Factory<TelephonyBridge> create(Provider<IsoCountryCodeRetriever> isoCountryCodeRetrieverProvider) {  
    return new TelephonyBridge_Factory(isoCountryCodeRetrieverProvider);  
  }
}
