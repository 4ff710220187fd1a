/*
 * Dagger factory that builds a new CarProxy on each get around the CarConnector its provider
 * yields.
 */
package com.renratro.solutohome.car;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarProxy_Factory implements Factory<CarProxy> {
  private final Provider<CarConnector> carConnectorProvider;

  public CarProxy_Factory(Provider<CarConnector> carConnectorProvider) {  
    assert carConnectorProvider != null;
    this.carConnectorProvider = carConnectorProvider;
  }

  @Override 
  public CarProxy get() {  
    // The proxy only delegates, so its behavior depends entirely on the CarConnector passed in.
    return new CarProxy(carConnectorProvider.get());  }

  public static Factory<CarProxy> create(Provider<CarConnector> carConnectorProvider) {  
    return new CarProxy_Factory(carConnectorProvider);  }
}
