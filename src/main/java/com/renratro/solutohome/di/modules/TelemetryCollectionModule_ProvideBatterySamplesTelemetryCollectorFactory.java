package com.renratro.solutohome.di.modules;

import com.renratro.telemetrycollection.collectors.TelemetryCollector;
import com.renratro.telemetrycollection.collectors.battery.BatterySamplesTelemetryCollector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TelemetryCollectionModule_ProvideBatterySamplesTelemetryCollectorFactory implements Factory<TelemetryCollector> {
  private final TelemetryCollectionModule module;
  private final Provider<BatterySamplesTelemetryCollector> batterySamplesTelemetryCollectorProvider;

  public TelemetryCollectionModule_ProvideBatterySamplesTelemetryCollectorFactory(TelemetryCollectionModule module, Provider<BatterySamplesTelemetryCollector> batterySamplesTelemetryCollectorProvider) {  
    assert module != null;
    this.module = module;
    assert batterySamplesTelemetryCollectorProvider != null;
    this.batterySamplesTelemetryCollectorProvider = batterySamplesTelemetryCollectorProvider;
  }

  @Override
  public TelemetryCollector get() {  
    return Preconditions.checkNotNull(
        module.provideBatterySamplesTelemetryCollector(batterySamplesTelemetryCollectorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TelemetryCollector> create(TelemetryCollectionModule module, Provider<BatterySamplesTelemetryCollector> batterySamplesTelemetryCollectorProvider) {  
    return new TelemetryCollectionModule_ProvideBatterySamplesTelemetryCollectorFactory(module, batterySamplesTelemetryCollectorProvider);
  }
}
