/*
 * Dagger factory for TelemetryPeriodicCollectionScheduler. It holds three providers, for the alarm
 * scheduler, the configurations repository and the service adapter. On every get() it builds a new
 * scheduler from whatever each provider returns at that moment. The static create() method only
 * wraps the constructor.
 */
package com.renratro.solutohome.telemetry.periodic;

import com.renratro.solutohome.telemetry.collectionservice.TelemetryCollectionServiceAdapter;
import com.renratro.solutohome.util.RepeatingAlarmScheduler;
import com.renratro.telemetrycollection.configuration.TelemetryConfigurationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TelemetryPeriodicCollectionScheduler_Factory implements Factory<TelemetryPeriodicCollectionScheduler> {
  /**
   * The three providers are stored in the same order in which the scheduler's constructor takes
   * its arguments.
   */
  private final Provider<RepeatingAlarmScheduler> repeatingAlarmSchedulerProvider;
  private final Provider<TelemetryConfigurationsRepository> telemetryConfigurationsRepositoryProvider;
  private final Provider<TelemetryCollectionServiceAdapter> telemetryCollectionServiceAdapterProvider;

  public TelemetryPeriodicCollectionScheduler_Factory(Provider<RepeatingAlarmScheduler> repeatingAlarmSchedulerProvider, Provider<TelemetryConfigurationsRepository> telemetryConfigurationsRepositoryProvider, Provider<TelemetryCollectionServiceAdapter> telemetryCollectionServiceAdapterProvider) {  
    // These null checks run only when assertions are enabled. Without them, a null provider is
    // stored and fails at the first get().
    assert repeatingAlarmSchedulerProvider != null;
    this.repeatingAlarmSchedulerProvider = repeatingAlarmSchedulerProvider;
    assert telemetryConfigurationsRepositoryProvider != null;
    this.telemetryConfigurationsRepositoryProvider = telemetryConfigurationsRepositoryProvider;
    assert telemetryCollectionServiceAdapterProvider != null;
    this.telemetryCollectionServiceAdapterProvider = telemetryCollectionServiceAdapterProvider;
  }

  @Override
  public TelemetryPeriodicCollectionScheduler get() {  
    // A fresh scheduler is built on every call, and each provider is asked again, so caching or
    // scoping depends only on the providers supplied.
    return new TelemetryPeriodicCollectionScheduler(repeatingAlarmSchedulerProvider.get(), telemetryConfigurationsRepositoryProvider.get(), telemetryCollectionServiceAdapterProvider.get());
  }

  /**
   * This is equivalent to calling the constructor with the same three providers.
   */
  public static Factory<TelemetryPeriodicCollectionScheduler> create(Provider<RepeatingAlarmScheduler> repeatingAlarmSchedulerProvider, Provider<TelemetryConfigurationsRepository> telemetryConfigurationsRepositoryProvider, Provider<TelemetryCollectionServiceAdapter> telemetryCollectionServiceAdapterProvider) {  
    return new TelemetryPeriodicCollectionScheduler_Factory(repeatingAlarmSchedulerProvider, telemetryConfigurationsRepositoryProvider, telemetryCollectionServiceAdapterProvider);
  }
}
