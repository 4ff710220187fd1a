/*
 * Hands the graph a RepeatingAlarmScheduler by calling TelemetryModule's provide method on each
 * get(). It has no other dependencies.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.solutohome.util.RepeatingAlarmScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TelemetryModule_ProvideRepeatingAlarmSchedulerFactory implements Factory<RepeatingAlarmScheduler> {
  private final TelemetryModule module;

  public TelemetryModule_ProvideRepeatingAlarmSchedulerFactory(TelemetryModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public RepeatingAlarmScheduler get() {  
    // The module builds a new scheduler per call, so this factory yields a distinct instance each
    // time. A null would throw NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRepeatingAlarmScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RepeatingAlarmScheduler> create(TelemetryModule module) {  
    return new TelemetryModule_ProvideRepeatingAlarmSchedulerFactory(module);
  }
}
