package com.renratro.solutohome.di.modules;

import com.renratro.telemetrycollection.collectors.TelemetryCollector;
import com.renratro.telemetrycollection.collectors.lockscreen.LockScreenTelemetryCollector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TelemetryCollectionModule_ProvideLockScreenTelemetryCollectorFactory implements Factory<TelemetryCollector> {
  private final TelemetryCollectionModule module;
  private final Provider<LockScreenTelemetryCollector> lockScreenTelemetryCollectorProvider;

  public TelemetryCollectionModule_ProvideLockScreenTelemetryCollectorFactory(TelemetryCollectionModule module, Provider<LockScreenTelemetryCollector> lockScreenTelemetryCollectorProvider) {  
    assert module != null;
    this.module = module;
    assert lockScreenTelemetryCollectorProvider != null;
    this.lockScreenTelemetryCollectorProvider = lockScreenTelemetryCollectorProvider;
  }

  @Override
  public TelemetryCollector get() {  
    return Preconditions.checkNotNull(
        module.provideLockScreenTelemetryCollector(lockScreenTelemetryCollectorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TelemetryCollector> create(TelemetryCollectionModule module, Provider<LockScreenTelemetryCollector> lockScreenTelemetryCollectorProvider) {  
    return new TelemetryCollectionModule_ProvideLockScreenTelemetryCollectorFactory(module, lockScreenTelemetryCollectorProvider);
  }
}
