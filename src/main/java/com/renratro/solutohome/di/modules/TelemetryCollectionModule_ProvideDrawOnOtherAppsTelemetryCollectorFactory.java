package com.renratro.solutohome.di.modules;

import com.renratro.telemetrycollection.collectors.TelemetryCollector;
import com.renratro.telemetrycollection.collectors.permissions.DrawOnOtherAppsTelemetryCollector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TelemetryCollectionModule_ProvideDrawOnOtherAppsTelemetryCollectorFactory implements Factory<TelemetryCollector> {
  private final TelemetryCollectionModule module;
  private final Provider<DrawOnOtherAppsTelemetryCollector> drawOnOtherAppsTelemetryCollectorProvider;

  public TelemetryCollectionModule_ProvideDrawOnOtherAppsTelemetryCollectorFactory(TelemetryCollectionModule module, Provider<DrawOnOtherAppsTelemetryCollector> drawOnOtherAppsTelemetryCollectorProvider) {  
    assert module != null;
    this.module = module;
    assert drawOnOtherAppsTelemetryCollectorProvider != null;
    this.drawOnOtherAppsTelemetryCollectorProvider = drawOnOtherAppsTelemetryCollectorProvider;
  }

  @Override
  public TelemetryCollector get() {  
    return Preconditions.checkNotNull(
        module.provideDrawOnOtherAppsTelemetryCollector(drawOnOtherAppsTelemetryCollectorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TelemetryCollector> create(TelemetryCollectionModule module, Provider<DrawOnOtherAppsTelemetryCollector> drawOnOtherAppsTelemetryCollectorProvider) {  
    return new TelemetryCollectionModule_ProvideDrawOnOtherAppsTelemetryCollectorFactory(module, drawOnOtherAppsTelemetryCollectorProvider);
  }
}
