/*
 * Dagger factory that produces a new WifiSettingsRetriever on each get call, passing the Context
 * provider's current value.
 */
package com.renratro.telemetrycollection.collectors.shared.wifi;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiSettingsRetriever_Factory implements Factory<WifiSettingsRetriever> {
  private final Provider<Context> contextProvider;

  public WifiSettingsRetriever_Factory(Provider<Context> contextProvider) {  
    // Evaluated only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public WifiSettingsRetriever get() {  
    return new WifiSettingsRetriever(contextProvider.get());
  }

  /**
   * Static helper that returns the factory through the Factory interface.
   */
  public static Factory<WifiSettingsRetriever> create(Provider<Context> contextProvider) {  
    return new WifiSettingsRetriever_Factory(contextProvider);
  }
}
