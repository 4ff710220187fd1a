package com.renratro.telemetrycollection.collectors.apps;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new collector on every get(), each wrapping a retriever obtained from the provider at
 * that moment. The null check on the provider runs only when Java assertions are enabled.
 */
public final class SystemAppsTelemetryCollector_Factory implements Factory<SystemAppsTelemetryCollector> {
  private final Provider<AppsInformationRetriever> appsInformationRetrieverProvider;

  public SystemAppsTelemetryCollector_Factory(Provider<AppsInformationRetriever> appsInformationRetrieverProvider) {
    assert appsInformationRetrieverProvider != null;
    this.appsInformationRetrieverProvider = appsInformationRetrieverProvider;
  }

  @Override
  public SystemAppsTelemetryCollector get() {
    return new SystemAppsTelemetryCollector(appsInformationRetrieverProvider.get());
  }

  public static Factory<SystemAppsTelemetryCollector> create(
      Provider<AppsInformationRetriever> appsInformationRetrieverProvider) {
    return new SystemAppsTelemetryCollector_Factory(appsInformationRetrieverProvider);
  }
}
