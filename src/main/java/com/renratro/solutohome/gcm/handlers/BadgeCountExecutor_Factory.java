package com.renratro.solutohome.gcm.handlers;

import dagger.internal.Factory;

public enum BadgeCountExecutor_Factory implements Factory<BadgeCountExecutor> {
  INSTANCE;

  @Override
  public BadgeCountExecutor get() {
    return new BadgeCountExecutor();
  }

  public static Factory<BadgeCountExecutor> create() {
    return INSTANCE;
  }
}
