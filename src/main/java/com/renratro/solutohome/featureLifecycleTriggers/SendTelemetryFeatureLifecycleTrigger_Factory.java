/*
 * A Dagger Factory that builds SendTelemetryFeatureLifecycleTrigger from eight Providers, one for
 * each constructor parameter. It holds only the providers. Each get() asks every provider for a
 * value at that moment and passes the values to the trigger's constructor. The static create
 * method is a shorthand for the constructor and hands back the factory through the Factory
 * interface.
 */
package com.renratro.solutohome.featureLifecycleTriggers;

import android.content.Context;

import com.renratro.configuration.ConfigurationStream;
import com.renratro.solutohome.storage.AppStorage;
import com.renratro.solutohome.telemetry.collectionservice.TelemetryCollectionAndSending;
import com.renratro.solutohome.telemetry.periodic.TelemetryPeriodicCollectionDisabler;
import com.renratro.solutohome.telemetry.periodic.TelemetryPeriodicCollectionScheduler;
import com.renratro.solutohome.util.PersistentChangeDetector;
import com.renratro.telemetrycollection.configuration.TelemetryConfigurationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendTelemetryFeatureLifecycleTrigger_Factory implements Factory<SendTelemetryFeatureLifecycleTrigger> {
  /**
   * Each provider field matches one constructor parameter of the trigger and is stored unchanged;
   * none is called until get().
   */
  private final Provider<TelemetryPeriodicCollectionScheduler> telemetryPeriodicCollectionSchedulerProvider;

  private final Provider<TelemetryPeriodicCollectionDisabler> telemetryPeriodicCollectionDisablerProvider;

  private final Provider<TelemetryCollectionAndSending> telemetryCollectionAndSendingProvider;

  private final Provider<TelemetryConfigurationsRepository> telemetryConfigurationsRepositoryProvider;

  private final Provider<AppStorage> appStorageProvider;

  private final Provider<ConfigurationStream> configurationStreamProvider;

  private final Provider<PersistentChangeDetector> persistentChangeDetectorProvider;

  private final Provider<Context> contextProvider;

  /**
   * Takes the providers in the same order as the trigger's constructor parameters: scheduler,
   * disabler, sender, repository, storage, configuration stream, change detector, application
   * context.
   */
  public SendTelemetryFeatureLifecycleTrigger_Factory(
      Provider<TelemetryPeriodicCollectionScheduler> telemetryPeriodicCollectionSchedulerProvider, Provider<TelemetryPeriodicCollectionDisabler> telemetryPeriodicCollectionDisablerProvider, Provider<TelemetryCollectionAndSending> telemetryCollectionAndSendingProvider, Provider<TelemetryConfigurationsRepository> telemetryConfigurationsRepositoryProvider, Provider<AppStorage> appStorageProvider, Provider<ConfigurationStream> configurationStreamProvider, Provider<PersistentChangeDetector> persistentChangeDetectorProvider, Provider<Context> contextProvider) {
    // These asserts check for null only when Java assertions are enabled. Otherwise a null
    // provider is stored and fails with a NullPointerException at the first get().
    assert telemetryPeriodicCollectionSchedulerProvider != null;
    this.telemetryPeriodicCollectionSchedulerProvider = telemetryPeriodicCollectionSchedulerProvider;
    assert telemetryPeriodicCollectionDisablerProvider != null;
    this.telemetryPeriodicCollectionDisablerProvider = telemetryPeriodicCollectionDisablerProvider;
    assert telemetryCollectionAndSendingProvider != null;
    this.telemetryCollectionAndSendingProvider = telemetryCollectionAndSendingProvider;
    assert telemetryConfigurationsRepositoryProvider != null;
    this.telemetryConfigurationsRepositoryProvider = telemetryConfigurationsRepositoryProvider;
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;
    assert configurationStreamProvider != null;
    this.configurationStreamProvider = configurationStreamProvider;
    assert persistentChangeDetectorProvider != null;
    this.persistentChangeDetectorProvider = persistentChangeDetectorProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SendTelemetryFeatureLifecycleTrigger get() {
    // Builds a new trigger on every call and keeps no instance, so two calls give two objects.
    // Each of those objects would add its own subscriptions if registerToAppEvent were called on
    // it.
    return new SendTelemetryFeatureLifecycleTrigger(telemetryPeriodicCollectionSchedulerProvider.get(), telemetryPeriodicCollectionDisablerProvider.get(), telemetryCollectionAndSendingProvider.get(), telemetryConfigurationsRepositoryProvider.get(), appStorageProvider.get(), configurationStreamProvider.get(), persistentChangeDetectorProvider.get(), contextProvider.get());
  }

  /**
   * Returns a new factory over the given providers; it does the same null checks as the
   * constructor.
   */
  public static Factory<SendTelemetryFeatureLifecycleTrigger> create(
      Provider<TelemetryPeriodicCollectionScheduler> telemetryPeriodicCollectionSchedulerProvider, Provider<TelemetryPeriodicCollectionDisabler> telemetryPeriodicCollectionDisablerProvider, Provider<TelemetryCollectionAndSending> telemetryCollectionAndSendingProvider, Provider<TelemetryConfigurationsRepository> telemetryConfigurationsRepositoryProvider, Provider<AppStorage> appStorageProvider, Provider<ConfigurationStream> configurationStreamProvider, Provider<PersistentChangeDetector> persistentChangeDetectorProvider, Provider<Context> contextProvider) {
    return new SendTelemetryFeatureLifecycleTrigger_Factory(telemetryPeriodicCollectionSchedulerProvider, telemetryPeriodicCollectionDisablerProvider, telemetryCollectionAndSendingProvider, telemetryConfigurationsRepositoryProvider, appStorageProvider, configurationStreamProvider, persistentChangeDetectorProvider, contextProvider);
  }
}
