package com.renratro.solutohome.di.modules;

import com.renratro.telemetrycollection.collectors.TelemetryCollector;
import com.renratro.telemetrycollection.collectors.apps.AppsTelemetryCollector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TelemetryCollectionModule_ProvideAppsTelemetryCollectorFactory implements Factory<TelemetryCollector> {
  private final TelemetryCollectionModule module;
  private final Provider<AppsTelemetryCollector> appsTelemetryCollectorProvider;

  public TelemetryCollectionModule_ProvideAppsTelemetryCollectorFactory(TelemetryCollectionModule module, Provider<AppsTelemetryCollector> appsTelemetryCollectorProvider) {  
    assert module != null;
    this.module = module;
    assert appsTelemetryCollectorProvider != null;
    this.appsTelemetryCollectorProvider = appsTelemetryCollectorProvider;
  }

  @Override
  public TelemetryCollector get() {  
    return Preconditions.checkNotNull(
        module.provideAppsTelemetryCollector(appsTelemetryCollectorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TelemetryCollector> create(TelemetryCollectionModule module, Provider<AppsTelemetryCollector> appsTelemetryCollectorProvider) {  
    return new TelemetryCollectionModule_ProvideAppsTelemetryCollectorFactory(module, appsTelemetryCollectorProvider);
  }
}
