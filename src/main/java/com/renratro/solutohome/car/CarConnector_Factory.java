/*
 * Dagger factory that builds a fresh CarConnector on each get, reading the configuration set and
 * context from their providers at that moment.
 */
package com.renratro.solutohome.car;

import android.content.Context;

import com.renratro.configuration.ConfigurationSet;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarConnector_Factory implements Factory<CarConnector> {
  private final Provider<ConfigurationSet> configurationSetProvider;
  private final Provider<Context> contextProvider;

  /**
   * Java assertions run only when enabled, so a null provider may pass here and fail later inside
   * get.
   */
  public CarConnector_Factory(Provider<ConfigurationSet> configurationSetProvider, Provider<Context> contextProvider) {  
    assert configurationSetProvider != null;
    this.configurationSetProvider = configurationSetProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override 
  public CarConnector get() {  
    // Nothing is cached, so each call yields a separate CarConnector and with it a separate
    // CarRepository.
    return new CarConnector(configurationSetProvider.get(), contextProvider.get());  }

  public static Factory<CarConnector> create(Provider<ConfigurationSet> configurationSetProvider, Provider<Context> contextProvider) {  
    return new CarConnector_Factory(configurationSetProvider, contextProvider);  }
}
