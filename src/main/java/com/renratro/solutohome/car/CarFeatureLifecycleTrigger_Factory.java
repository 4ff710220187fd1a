/*
 * Dagger factory creating a new CarFeatureLifecycleTrigger on each get, wired to whatever
 * CarConnector the provider gives at that time.
 */
package com.renratro.solutohome.car;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarFeatureLifecycleTrigger_Factory implements Factory<CarFeatureLifecycleTrigger> {
  private final Provider<CarConnector> carConnectorProvider;

  public CarFeatureLifecycleTrigger_Factory(Provider<CarConnector> carConnectorProvider) {  
    assert carConnectorProvider != null;
    this.carConnectorProvider = carConnectorProvider;
  }

  @Override 
  public CarFeatureLifecycleTrigger get() {  
    // Building the trigger does not subscribe it; the caller must still call registerToAppEvent.
    return new CarFeatureLifecycleTrigger(carConnectorProvider.get());  }

  public static Factory<CarFeatureLifecycleTrigger> create(Provider<CarConnector> carConnectorProvider) {  
    return new CarFeatureLifecycleTrigger_Factory(carConnectorProvider);  }
}
