package com.renratro.solutohome.di.modules;

import com.renratro.telemetrycollection.collectors.TelemetryCollector;
import com.renratro.telemetrycollection.collectors.settings.SettingsTelemetryCollector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TelemetryCollectionModule_ProvideSettingsTelemetryCollectorFactory implements Factory<TelemetryCollector> {
  private final TelemetryCollectionModule module;
  private final Provider<SettingsTelemetryCollector> settingsTelemetryCollectorProvider;

  public TelemetryCollectionModule_ProvideSettingsTelemetryCollectorFactory(TelemetryCollectionModule module, Provider<SettingsTelemetryCollector> settingsTelemetryCollectorProvider) {  
    assert module != null;
    this.module = module;
    assert settingsTelemetryCollectorProvider != null;
    this.settingsTelemetryCollectorProvider = settingsTelemetryCollectorProvider;
  }

  @Override
  public TelemetryCollector get() {  
    return Preconditions.checkNotNull(
        module.provideSettingsTelemetryCollector(settingsTelemetryCollectorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TelemetryCollector> create(TelemetryCollectionModule module, Provider<SettingsTelemetryCollector> settingsTelemetryCollectorProvider) {  
    return new TelemetryCollectionModule_ProvideSettingsTelemetryCollectorFactory(module, settingsTelemetryCollectorProvider);
  }
}
