/*
 * Dagger factory for PeriodicBatterySamplingScheduler. It keeps a provider for the alarm scheduler
 * and one for the configuration set. On every get() it constructs a new battery sampling scheduler
 * from what those providers return. The static create() method only wraps the constructor.
 */
package com.renratro.solutohome.telemetry.periodic.batterysampling;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.util.RepeatingAlarmScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PeriodicBatterySamplingScheduler_Factory implements Factory<PeriodicBatterySamplingScheduler> {
  private final Provider<RepeatingAlarmScheduler> repeatingAlarmSchedulerProvider;
  private final Provider<ConfigurationSet> configurationSetProvider;

  public PeriodicBatterySamplingScheduler_Factory(Provider<RepeatingAlarmScheduler> repeatingAlarmSchedulerProvider, Provider<ConfigurationSet> configurationSetProvider) {  
    // These asserts check only when assertions are enabled. Otherwise a null provider is stored
    // and causes a NullPointerException on the first get().
    assert repeatingAlarmSchedulerProvider != null;
    this.repeatingAlarmSchedulerProvider = repeatingAlarmSchedulerProvider;
    assert configurationSetProvider != null;
    this.configurationSetProvider = configurationSetProvider;
  }

  @Override
  public PeriodicBatterySamplingScheduler get() {  
    // A new instance is built on every call, so any sharing comes from the supplied providers.
    return new PeriodicBatterySamplingScheduler(repeatingAlarmSchedulerProvider.get(), configurationSetProvider.get());
  }

  public static Factory<PeriodicBatterySamplingScheduler> create(Provider<RepeatingAlarmScheduler> repeatingAlarmSchedulerProvider, Provider<ConfigurationSet> configurationSetProvider) {  
    return new PeriodicBatterySamplingScheduler_Factory(repeatingAlarmSchedulerProvider, configurationSetProvider);
  }
}
