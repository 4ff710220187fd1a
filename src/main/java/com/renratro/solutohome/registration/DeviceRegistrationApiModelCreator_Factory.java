/*
 * Supplies DeviceRegistrationApiModelCreator instances, resolving the application context, storage
 * and hardware id provider from their providers each time get() runs. create() and the public
 * constructor produce the same kind of factory. The factory keeps no creator of its own, so
 * whether creators are shared depends on how the factory is bound.
 */
package com.renratro.solutohome.registration;

import android.content.Context;

import com.renratro.solutohome.identity.HardwareIdProvider;
import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceRegistrationApiModelCreator_Factory
    implements Factory<DeviceRegistrationApiModelCreator> {
  private final Provider<Context> contextProvider;

  private final Provider<AppStorage> appStorageProvider;

  private final Provider<HardwareIdProvider> hardwareIdProvider;

  public DeviceRegistrationApiModelCreator_Factory(
      Provider<Context> contextProvider,
      Provider<AppStorage> appStorageProvider,
      Provider<HardwareIdProvider> hardwareIdProvider) {
    // These checks apply only with assertions enabled; when they are off, a null provider shows up
    // as a NullPointerException on the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;
    assert hardwareIdProvider != null;
    this.hardwareIdProvider = hardwareIdProvider;
  }

  @Override
  public DeviceRegistrationApiModelCreator get() {
    return new DeviceRegistrationApiModelCreator(
        contextProvider.get(), appStorageProvider.get(), hardwareIdProvider.get());
  }

  public static Factory<DeviceRegistrationApiModelCreator> create(
      Provider<Context> contextProvider,
      Provider<AppStorage> appStorageProvider,
      Provider<HardwareIdProvider> hardwareIdProvider) {
    return new DeviceRegistrationApiModelCreator_Factory(
        contextProvider, appStorageProvider, hardwareIdProvider);
  }
}
