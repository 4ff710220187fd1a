/*
 * Singleton factory: create always returns the single enum constant, while each get builds a new
 * RepeatingAlarmScheduler.
 */
package com.renratro.solutohome.util;

import dagger.internal.Factory;

public enum RepeatingAlarmScheduler_Factory implements Factory<RepeatingAlarmScheduler> {
  INSTANCE;

  @Override
  public RepeatingAlarmScheduler get() {
    return new RepeatingAlarmScheduler();
  }

  public static Factory<RepeatingAlarmScheduler> create() {
    return INSTANCE;
  }
}
