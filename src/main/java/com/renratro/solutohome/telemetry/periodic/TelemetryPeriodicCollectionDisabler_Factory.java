/*
 * Dagger factory for TelemetryPeriodicCollectionDisabler. It keeps two providers and builds a new
 * disabler on every get(), asking each provider for its dependency at that moment. The static
 * create() method only wraps the constructor, so callers can use either one.
 */
package com.renratro.solutohome.telemetry.periodic;

import com.renratro.solutohome.telemetry.collectionservice.TelemetryCollectionServiceAdapter;
import com.renratro.solutohome.util.RepeatingAlarmScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TelemetryPeriodicCollectionDisabler_Factory implements Factory<TelemetryPeriodicCollectionDisabler> {
  private final Provider<RepeatingAlarmScheduler> repeatingAlarmSchedulerProvider;
  private final Provider<TelemetryCollectionServiceAdapter> telemetryCollectionServiceAdapterProvider;

  public TelemetryPeriodicCollectionDisabler_Factory(Provider<RepeatingAlarmScheduler> repeatingAlarmSchedulerProvider, Provider<TelemetryCollectionServiceAdapter> telemetryCollectionServiceAdapterProvider) {  
    // The asserts reject null providers only when the JVM runs with assertions enabled. Otherwise
    // a null provider is stored and fails with a NullPointerException at the first get().
    assert repeatingAlarmSchedulerProvider != null;
    this.repeatingAlarmSchedulerProvider = repeatingAlarmSchedulerProvider;
    assert telemetryCollectionServiceAdapterProvider != null;
    this.telemetryCollectionServiceAdapterProvider = telemetryCollectionServiceAdapterProvider;
  }

  @Override
  public TelemetryPeriodicCollectionDisabler get() {  
    // Nothing is cached here. Each call asks both providers again, so whether dependencies are
    // shared depends entirely on the providers that were passed in.
    return new TelemetryPeriodicCollectionDisabler(repeatingAlarmSchedulerProvider.get(), telemetryCollectionServiceAdapterProvider.get());
  }

  public static Factory<TelemetryPeriodicCollectionDisabler> create(Provider<RepeatingAlarmScheduler> repeatingAlarmSchedulerProvider, Provider<TelemetryCollectionServiceAdapter> telemetryCollectionServiceAdapterProvider) {  
    return new TelemetryPeriodicCollectionDisabler_Factory(repeatingAlarmSchedulerProvider, telemetryCollectionServiceAdapterProvider);
  }
}
