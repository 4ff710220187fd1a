/*
 * Dagger factory that creates a new AppInfoController on each get, passing it the DeviceIdProvider
 * resolved at that call.
 */
package com.renratro.solutohome.externalrequests.endpoints.services;

import com.renratro.solutohome.identity.DeviceIdProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInfoController_Factory implements Factory<AppInfoController> {
  private final Provider<DeviceIdProvider> deviceIdProvider;

  public AppInfoController_Factory(Provider<DeviceIdProvider> deviceIdProvider) {  
    assert deviceIdProvider != null;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public AppInfoController get() {  
    return new AppInfoController(deviceIdProvider.get());
  }

  /**
   * Wraps the provider without calling it, so nothing is resolved until get runs.
   */
  public static Factory<AppInfoController> create(Provider<DeviceIdProvider> deviceIdProvider) {  
    return new AppInfoController_Factory(deviceIdProvider);
  }
}
