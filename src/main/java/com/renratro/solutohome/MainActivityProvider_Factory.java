package com.renratro.solutohome;

import dagger.internal.Factory;

public enum MainActivityProvider_Factory implements Factory<MainActivityProvider> {
  INSTANCE;

  @Override
  public MainActivityProvider get() {
    return new MainActivityProvider();
  }

  public static Factory<MainActivityProvider> create() {
    return INSTANCE;
  }
}
