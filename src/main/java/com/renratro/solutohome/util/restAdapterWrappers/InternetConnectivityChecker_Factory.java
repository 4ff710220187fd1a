package com.renratro.solutohome.util.restAdapterWrappers;

import dagger.internal.Factory;

public enum InternetConnectivityChecker_Factory implements Factory<InternetConnectivityChecker> {
  INSTANCE;

  @Override
  public InternetConnectivityChecker get() {
    return new InternetConnectivityChecker();
  }

  public static Factory<InternetConnectivityChecker> create() {
    return INSTANCE;
  }
}
