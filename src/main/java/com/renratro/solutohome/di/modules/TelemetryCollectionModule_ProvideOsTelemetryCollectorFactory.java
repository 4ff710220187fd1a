package com.renratro.solutohome.di.modules;

import com.renratro.telemetrycollection.collectors.TelemetryCollector;
import com.renratro.telemetrycollection.collectors.os.OsTelemetryCollector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TelemetryCollectionModule_ProvideOsTelemetryCollectorFactory implements Factory<TelemetryCollector> {
  private final TelemetryCollectionModule module;
  private final Provider<OsTelemetryCollector> osTelemetryCollectorProvider;

  public TelemetryCollectionModule_ProvideOsTelemetryCollectorFactory(TelemetryCollectionModule module, Provider<OsTelemetryCollector> osTelemetryCollectorProvider) {  
    assert module != null;
    this.module = module;
    assert osTelemetryCollectorProvider != null;
    this.osTelemetryCollectorProvider = osTelemetryCollectorProvider;
  }

  @Override
  public TelemetryCollector get() {  
    return Preconditions.checkNotNull(
        module.provideOsTelemetryCollector(osTelemetryCollectorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TelemetryCollector> create(TelemetryCollectionModule module, Provider<OsTelemetryCollector> osTelemetryCollectorProvider) {  
    return new TelemetryCollectionModule_ProvideOsTelemetryCollectorFactory(module, osTelemetryCollectorProvider);
  }
}
