package com.renratro.solutohome.di.modules;

import com.renratro.telemetrycollection.collectors.TelemetryCollector;
import com.renratro.telemetrycollection.collectors.dataUsage.DataUsageTelemetryCollector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TelemetryCollectionModule_ProvideDataUsageTelemetryCollectorFactory implements Factory<TelemetryCollector> {
  private final TelemetryCollectionModule module;
  private final Provider<DataUsageTelemetryCollector> dataUsageTelemetryCollectorProvider;

  public TelemetryCollectionModule_ProvideDataUsageTelemetryCollectorFactory(TelemetryCollectionModule module, Provider<DataUsageTelemetryCollector> dataUsageTelemetryCollectorProvider) {  
    assert module != null;
    this.module = module;
    assert dataUsageTelemetryCollectorProvider != null;
    this.dataUsageTelemetryCollectorProvider = dataUsageTelemetryCollectorProvider;
  }

  @Override
  public TelemetryCollector get() {  
    return Preconditions.checkNotNull(
        module.provideDataUsageTelemetryCollector(dataUsageTelemetryCollectorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TelemetryCollector> create(TelemetryCollectionModule module, Provider<DataUsageTelemetryCollector> dataUsageTelemetryCollectorProvider) {  
    return new TelemetryCollectionModule_ProvideDataUsageTelemetryCollectorFactory(module, dataUsageTelemetryCollectorProvider);
  }
}
