/*
 * Provides CarrierAppNavigatorController objects, building a new one on each get() around the
 * ConfigurationProxy its provider returns.
 */
package com.renratro.solutohome.contactSupport.views;

import com.renratro.solutohome.configuration.ConfigurationProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarrierAppNavigatorController_Factory implements Factory<CarrierAppNavigatorController> {
  private final Provider<ConfigurationProxy> configurationServiceProvider;

  public CarrierAppNavigatorController_Factory(
      Provider<ConfigurationProxy> configurationServiceProvider) {  
    // Checked only with assertions enabled; otherwise a null provider surfaces as a failure at the
    // first get().
    assert configurationServiceProvider != null;
    this.configurationServiceProvider = configurationServiceProvider;
  }

  @Override
  public CarrierAppNavigatorController get() {  
    return new CarrierAppNavigatorController(configurationServiceProvider.get());
  }

  public static Factory<CarrierAppNavigatorController> create(
      Provider<ConfigurationProxy> configurationServiceProvider) {  
    return new CarrierAppNavigatorController_Factory(configurationServiceProvider);
  }
}
