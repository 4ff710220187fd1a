/*
 * Dagger factory that creates a fresh WifiConfiguredNetworkRetriever on each get call, using the
 * Context provider's current value.
 */
package com.renratro.telemetrycollection.collectors.shared.wifi;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiConfiguredNetworkRetriever_Factory implements Factory<WifiConfiguredNetworkRetriever> {
  private final Provider<Context> contextProvider;

  public WifiConfiguredNetworkRetriever_Factory(Provider<Context> contextProvider) {  
    // Checked only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public WifiConfiguredNetworkRetriever get() {  
    return new WifiConfiguredNetworkRetriever(contextProvider.get());
  }

  /**
   * Static helper for wiring code that returns the factory through the Factory interface.
   */
  public static Factory<WifiConfiguredNetworkRetriever> create(Provider<Context> contextProvider) {  
    return new WifiConfiguredNetworkRetriever_Factory(contextProvider);
  }
}
