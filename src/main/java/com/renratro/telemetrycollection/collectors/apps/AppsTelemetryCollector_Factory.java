package com.renratro.telemetrycollection.collectors.apps;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new collector around a retriever taken from the provider at that time. The
 * assert checks the provider only with assertions enabled.
 */
public final class AppsTelemetryCollector_Factory implements Factory<AppsTelemetryCollector> {
  private final Provider<AppsInformationRetriever> appsInformationRetrieverProvider;

  public AppsTelemetryCollector_Factory(Provider<AppsInformationRetriever> appsInformationRetrieverProvider) {
    assert appsInformationRetrieverProvider != null;
    this.appsInformationRetrieverProvider = appsInformationRetrieverProvider;
  }

  @Override
  public AppsTelemetryCollector get() {
    return new AppsTelemetryCollector(appsInformationRetrieverProvider.get());
  }

  public static Factory<AppsTelemetryCollector> create(Provider<AppsInformationRetriever> appsInformationRetrieverProvider) {
    return new AppsTelemetryCollector_Factory(appsInformationRetrieverProvider);
  }
}
