package com.renratro.solutohome.di.modules;

import com.renratro.telemetrycollection.collectors.TelemetryCollector;
import com.renratro.telemetrycollection.collectors.permissions.DangerousPermissionsTelemetryCollector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TelemetryCollectionModule_ProvideDangerousPermissionsTelemetryCollectorFactory implements Factory<TelemetryCollector> {
  private final TelemetryCollectionModule module;
  private final Provider<DangerousPermissionsTelemetryCollector> dangerousPermissionsTelemetryCollectorProvider;

  public TelemetryCollectionModule_ProvideDangerousPermissionsTelemetryCollectorFactory(TelemetryCollectionModule module, Provider<DangerousPermissionsTelemetryCollector> dangerousPermissionsTelemetryCollectorProvider) {  
    assert module != null;
    this.module = module;
    assert dangerousPermissionsTelemetryCollectorProvider != null;
    this.dangerousPermissionsTelemetryCollectorProvider = dangerousPermissionsTelemetryCollectorProvider;
  }

  @Override
  public TelemetryCollector get() {  
    return Preconditions.checkNotNull(
        module.provideDangerousPermissionsTelemetryCollector(dangerousPermissionsTelemetryCollectorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TelemetryCollector> create(TelemetryCollectionModule module, Provider<DangerousPermissionsTelemetryCollector> dangerousPermissionsTelemetryCollectorProvider) {  
    return new TelemetryCollectionModule_ProvideDangerousPermissionsTelemetryCollectorFactory(module, dangerousPermissionsTelemetryCollectorProvider);
  }
}
