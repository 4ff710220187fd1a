/*
 * Creates CarrierAppLauncher objects for the dependency graph, taking the Context and the
 * CarrierAppNavigatorController from two providers. The providers are stored at construction and
 * queried again on every get(), so each launcher returned is new, built around whatever those
 * providers hand back at that moment.
 */
package com.renratro.solutohome.contactSupport.views;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarrierAppLauncher_Factory implements Factory<CarrierAppLauncher> {
  private final Provider<Context> contextProvider;
  private final Provider<CarrierAppNavigatorController> carrierAppNavigatorControllerProvider;

  public CarrierAppLauncher_Factory(
      Provider<Context> contextProvider,
      Provider<CarrierAppNavigatorController> carrierAppNavigatorControllerProvider) {  
    // These null checks are active only when the JVM runs with assertions enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert carrierAppNavigatorControllerProvider != null;
    this.carrierAppNavigatorControllerProvider = carrierAppNavigatorControllerProvider;
  }

  @Override
  public CarrierAppLauncher get() {  
    return new CarrierAppLauncher(
        contextProvider.get(), carrierAppNavigatorControllerProvider.get());
  }

  public static Factory<CarrierAppLauncher> create(
      Provider<Context> contextProvider,
      Provider<CarrierAppNavigatorController> carrierAppNavigatorControllerProvider) {  
    return new CarrierAppLauncher_Factory(contextProvider, carrierAppNavigatorControllerProvider);
  }
}
