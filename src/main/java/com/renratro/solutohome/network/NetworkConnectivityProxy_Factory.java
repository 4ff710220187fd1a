/*
 * Dagger factory holding providers for the fetcher and the application context; each get resolves
 * both and builds a new NetworkConnectivityProxy, and the static create wraps the given providers
 * in a factory.
 */
package com.renratro.solutohome.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkConnectivityProxy_Factory implements Factory<NetworkConnectivityProxy> {
  private final Provider<ConnectivityInfoFetcher> connectivityInfoFetcherProvider;
  private final Provider<Context> appContextProvider;

  public NetworkConnectivityProxy_Factory(Provider<ConnectivityInfoFetcher> connectivityInfoFetcherProvider, Provider<Context> appContextProvider) {  
    // Null checks apply only when assertions are enabled.
    assert connectivityInfoFetcherProvider != null;
    this.connectivityInfoFetcherProvider = connectivityInfoFetcherProvider;
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public NetworkConnectivityProxy get() {  
    // Argument order matches the constructor: the fetcher first, then the context.
    return new NetworkConnectivityProxy(connectivityInfoFetcherProvider.get(), appContextProvider.get());  }

  public static Factory<NetworkConnectivityProxy> create(Provider<ConnectivityInfoFetcher> connectivityInfoFetcherProvider, Provider<Context> appContextProvider) {  
    return new NetworkConnectivityProxy_Factory(connectivityInfoFetcherProvider, appContextProvider);
  }
}
