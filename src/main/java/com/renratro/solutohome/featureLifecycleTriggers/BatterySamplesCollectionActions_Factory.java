/*
 * Builds BatterySamplesCollectionActions for Dagger from four providers: the application Context,
 * AppStorage, the periodic battery-sampling scheduler and the telemetry configurations repository.
 * Each get() pulls one value from every provider and constructs a new instance, so nothing is
 * shared between calls at this level. create is the static entry point that takes the four
 * providers and returns the factory.
 */
package com.renratro.solutohome.featureLifecycleTriggers;

import android.content.Context;

import com.renratro.solutohome.storage.AppStorage;
import com.renratro.solutohome.telemetry.periodic.batterysampling.PeriodicBatterySamplingScheduler;
import com.renratro.telemetrycollection.configuration.TelemetryConfigurationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BatterySamplesCollectionActions_Factory implements Factory<BatterySamplesCollectionActions> {
  private final Provider<Context> contextProvider;

  private final Provider<AppStorage> appStorageProvider;

  private final Provider<PeriodicBatterySamplingScheduler> periodicBatterySamplingSchedulerProvider;

  private final Provider<TelemetryConfigurationsRepository> telemetryConfigurationsRepositoryProvider;

  public BatterySamplesCollectionActions_Factory(
      Provider<Context> contextProvider,
      Provider<AppStorage> appStorageProvider,
      Provider<PeriodicBatterySamplingScheduler> periodicBatterySamplingSchedulerProvider,
      Provider<TelemetryConfigurationsRepository> telemetryConfigurationsRepositoryProvider) {
    // These asserts run only with assertions enabled; without them a null provider is stored and
    // surfaces as a NullPointerException in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;
    assert periodicBatterySamplingSchedulerProvider != null;
    this.periodicBatterySamplingSchedulerProvider = periodicBatterySamplingSchedulerProvider;
    assert telemetryConfigurationsRepositoryProvider != null;
    this.telemetryConfigurationsRepositoryProvider = telemetryConfigurationsRepositoryProvider;
  }

  @Override
  public BatterySamplesCollectionActions get() {
    // Each provider is read once per get(), in constructor order: context, storage, scheduler,
    // repository.
    return new BatterySamplesCollectionActions(
        contextProvider.get(),
        appStorageProvider.get(),
        periodicBatterySamplingSchedulerProvider.get(),
        telemetryConfigurationsRepositoryProvider.get());
  }

  public static Factory<BatterySamplesCollectionActions> create(
      Provider<Context> contextProvider,
      Provider<AppStorage> appStorageProvider,
      Provider<PeriodicBatterySamplingScheduler> periodicBatterySamplingSchedulerProvider,
      Provider<TelemetryConfigurationsRepository> telemetryConfigurationsRepositoryProvider) {
    return new BatterySamplesCollectionActions_Factory(contextProvider, appStorageProvider, periodicBatterySamplingSchedulerProvider, telemetryConfigurationsRepositoryProvider);
  }
}
