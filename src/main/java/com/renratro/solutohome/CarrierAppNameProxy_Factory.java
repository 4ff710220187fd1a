/*
 * Creates a new CarrierAppNameProxy on each get, passing whatever context the provider returns at
 * that moment.
 */
package com.renratro.solutohome;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarrierAppNameProxy_Factory implements Factory<CarrierAppNameProxy> {
  private final Provider<Context> contxetProvider;

  public CarrierAppNameProxy_Factory(Provider<Context> contxetProvider) {
    // Checked only when assertions are enabled.
    assert contxetProvider != null;
    this.contxetProvider = contxetProvider;
  }

  @Override
  public CarrierAppNameProxy get() {
    return new CarrierAppNameProxy(contxetProvider.get());
  }

  /**
   * Static wrapper around the constructor, typed as the Factory interface.
   */
  public static Factory<CarrierAppNameProxy> create(Provider<Context> contxetProvider) {
    return new CarrierAppNameProxy_Factory(contxetProvider);
  }
}
