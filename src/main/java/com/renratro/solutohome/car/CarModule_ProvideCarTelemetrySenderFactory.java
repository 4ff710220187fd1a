/*
 * Dagger factory for the ForCar TelemetrySender that hands the CarTelemetryListenerApi from its
 * provider to CarModule.provideCarTelemetrySender.
 */
package com.renratro.solutohome.car;

import com.renratro.solutohome.telemetry.TelemetrySender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarModule_ProvideCarTelemetrySenderFactory implements Factory<TelemetrySender> {
  private final CarModule module;
  private final Provider<CarTelemetryListenerApi> carTelemetryListenerApiProvider;

  /**
   * Both references are kept for the factory's life; the API itself is not fetched until get runs.
   */
  public CarModule_ProvideCarTelemetrySenderFactory(CarModule module, Provider<CarTelemetryListenerApi> carTelemetryListenerApiProvider) {  
    assert module != null;
    this.module = module;
    assert carTelemetryListenerApiProvider != null;
    this.carTelemetryListenerApiProvider = carTelemetryListenerApiProvider;
  }

  @Override 
  public TelemetrySender get() {  
    // A fresh API instance from the provider is wrapped in a new CarTelemetrySender per call, and
    // a null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideCarTelemetrySender(carTelemetryListenerApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  }

  public static Factory<TelemetrySender> create(CarModule module, Provider<CarTelemetryListenerApi> carTelemetryListenerApiProvider) {  
    return new CarModule_ProvideCarTelemetrySenderFactory(module, carTelemetryListenerApiProvider);  }
}
