/*
 * Dagger factory that delegates to CarModule.provideCarConnector, resolving the configuration set
 * and context providers afresh on every get, so each call gives a new CarConnector.
 */
package com.renratro.solutohome.car;

import android.content.Context;

import com.renratro.configuration.ConfigurationSet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarModule_ProvideCarConnectorFactory implements Factory<CarConnector> {
  private final CarModule module;
  private final Provider<ConfigurationSet> configurationSetProvider;
  private final Provider<Context> contextProvider;

  /**
   * The asserts only fire when assertions are enabled; otherwise a null provider surfaces as a
   * NullPointerException at get.
   */
  public CarModule_ProvideCarConnectorFactory(CarModule module, Provider<ConfigurationSet> configurationSetProvider, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert configurationSetProvider != null;
    this.configurationSetProvider = configurationSetProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override 
  public CarConnector get() {  
    // checkNotNull throws a NullPointerException with this message if the module returns null;
    // provideCarConnector always returns a new object, so the check passes.
    return Preconditions.checkNotNull(module.provideCarConnector(configurationSetProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  }

  public static Factory<CarConnector> create(CarModule module, Provider<ConfigurationSet> configurationSetProvider, Provider<Context> contextProvider) {  
    return new CarModule_ProvideCarConnectorFactory(module, configurationSetProvider, contextProvider);  }
}
