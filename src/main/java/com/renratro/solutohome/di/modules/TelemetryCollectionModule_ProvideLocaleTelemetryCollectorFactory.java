package com.renratro.solutohome.di.modules;

import com.renratro.telemetrycollection.collectors.TelemetryCollector;
import com.renratro.telemetrycollection.collectors.locale.LocaleTelemetryCollector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TelemetryCollectionModule_ProvideLocaleTelemetryCollectorFactory implements Factory<TelemetryCollector> {
  private final TelemetryCollectionModule module;
  private final Provider<LocaleTelemetryCollector> localeTelemetryCollectorProvider;

  public TelemetryCollectionModule_ProvideLocaleTelemetryCollectorFactory(TelemetryCollectionModule module, Provider<LocaleTelemetryCollector> localeTelemetryCollectorProvider) {  
    assert module != null;
    this.module = module;
    assert localeTelemetryCollectorProvider != null;
    this.localeTelemetryCollectorProvider = localeTelemetryCollectorProvider;
  }

  @Override
  public TelemetryCollector get() {  
    return Preconditions.checkNotNull(
        module.provideLocaleTelemetryCollector(localeTelemetryCollectorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TelemetryCollector> create(TelemetryCollectionModule module, Provider<LocaleTelemetryCollector> localeTelemetryCollectorProvider) {  
    return new TelemetryCollectionModule_ProvideLocaleTelemetryCollectorFactory(module, localeTelemetryCollectorProvider);
  }
}
