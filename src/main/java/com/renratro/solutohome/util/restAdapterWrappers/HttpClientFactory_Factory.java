/*
 * Dagger factory that builds a new HttpClientFactory on each get, asking its provider for TrustKit
 * at that moment rather than at construction.
 */
package com.renratro.solutohome.util.restAdapterWrappers;

import com.datatheorem.android.trustkit.TrustKit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpClientFactory_Factory implements Factory<HttpClientFactory> {
  private final Provider<TrustKit> trustKitProvider;

  public HttpClientFactory_Factory(Provider<TrustKit> trustKitProvider) {  
    // Asserts run only when enabled; otherwise a null provider surfaces later, inside get.
    assert trustKitProvider != null;
    this.trustKitProvider = trustKitProvider;
  }

  @Override
  public HttpClientFactory get() {  
    return new HttpClientFactory(trustKitProvider.get());
  }

  public static Factory<HttpClientFactory> create(Provider<TrustKit> trustKitProvider) {
    return new HttpClientFactory_Factory(trustKitProvider);
  }
}
