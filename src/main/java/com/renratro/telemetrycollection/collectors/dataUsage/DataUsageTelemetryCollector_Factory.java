/*
 * Dagger Factory that builds a new DataUsageTelemetryCollector on every get(), taking the Context
 * from the supplied provider at that moment.
 */
package com.renratro.telemetrycollection.collectors.dataUsage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataUsageTelemetryCollector_Factory implements Factory<DataUsageTelemetryCollector> {
  private final Provider<Context> contextProvider;

  public DataUsageTelemetryCollector_Factory(Provider<Context> contextProvider) {  
    // With assertions enabled, a null provider fails here at construction instead of later inside
    // get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataUsageTelemetryCollector get() {  
    return new DataUsageTelemetryCollector(contextProvider.get());
  }

  public static Factory<DataUsageTelemetryCollector> create(Provider<Context> contextProvider) {    
    return new DataUsageTelemetryCollector_Factory(contextProvider);
  }
}
