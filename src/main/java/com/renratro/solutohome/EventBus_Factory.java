package com.renratro.solutohome;

import dagger.internal.Factory;

public enum EventBus_Factory implements Factory<EventBus> {
  INSTANCE;

  @Override
  public EventBus get() {
    return new EventBus();
  }

  public static Factory<EventBus> create() {
    return INSTANCE;
  }
}
