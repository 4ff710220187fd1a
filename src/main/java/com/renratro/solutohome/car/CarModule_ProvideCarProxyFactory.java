/*
 * Dagger factory that asks CarModule.provideCarProxy for a CarProxy, fetching the CarConnector
 * from its provider on every get.
 */
package com.renratro.solutohome.car;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarModule_ProvideCarProxyFactory implements Factory<CarProxy> {
  private final CarModule module;
  private final Provider<CarConnector> carConnectorProvider;

  public CarModule_ProvideCarProxyFactory(CarModule module, Provider<CarConnector> carConnectorProvider) {  
    assert module != null;
    this.module = module;
    assert carConnectorProvider != null;
    this.carConnectorProvider = carConnectorProvider;
  }

  @Override 
  public CarProxy get() {  
    // A null from the module method would throw here; since provideCarProxy always constructs a
    // new proxy, each call returns a distinct CarProxy.
    return Preconditions.checkNotNull(module.provideCarProxy(carConnectorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  }

  public static Factory<CarProxy> create(CarModule module, Provider<CarConnector> carConnectorProvider) {  
    return new CarModule_ProvideCarProxyFactory(module, carConnectorProvider);  }
}
