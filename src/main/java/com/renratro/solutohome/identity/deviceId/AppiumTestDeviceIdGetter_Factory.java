package com.renratro.solutohome.identity.deviceId;

import dagger.internal.Factory;

public enum AppiumTestDeviceIdGetter_Factory implements Factory<AppiumTestDeviceIdGetter> {
  INSTANCE;

  @Override
  public AppiumTestDeviceIdGetter get() {
    return new AppiumTestDeviceIdGetter();
  }

  public static Factory<AppiumTestDeviceIdGetter> create() {
    return INSTANCE;
  }
}
