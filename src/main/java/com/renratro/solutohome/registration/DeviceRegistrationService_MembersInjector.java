/*
 * Fills the two injected fields of a DeviceRegistrationService from their providers. injectMembers
 * sets both at once and rejects a null target. The static helpers each set one field and skip that
 * null check. It must run before onStartCommand reads the fields.
 */
package com.renratro.solutohome.registration;

import com.renratro.solutohome.storage.AppStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceRegistrationService_MembersInjector
    implements MembersInjector<DeviceRegistrationService> {
  private final Provider<DeviceRegistrar> mDeviceRegistrarProvider;

  private final Provider<AppStorage> mAppStorageProvider;

  public DeviceRegistrationService_MembersInjector(
      Provider<DeviceRegistrar> mDeviceRegistrarProvider,
      Provider<AppStorage> mAppStorageProvider) {
    // Enforced only when assertions are enabled.
    assert mDeviceRegistrarProvider != null;
    this.mDeviceRegistrarProvider = mDeviceRegistrarProvider;
    assert mAppStorageProvider != null;
    this.mAppStorageProvider = mAppStorageProvider;
  }

  public static MembersInjector<DeviceRegistrationService> create(
      Provider<DeviceRegistrar> mDeviceRegistrarProvider,
      Provider<AppStorage> mAppStorageProvider) {
    return new DeviceRegistrationService_MembersInjector(
        mDeviceRegistrarProvider, mAppStorageProvider);
  }

  @Override
  public void injectMembers(DeviceRegistrationService instance) {
    // This explicit check gives a clear message instead of a bare NullPointerException on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDeviceRegistrar = mDeviceRegistrarProvider.get();
    instance.mAppStorage = mAppStorageProvider.get();
  }

  /**
   * Unlike injectMembers, a null instance here fails with a plain NullPointerException.
   */
  public static void injectMDeviceRegistrar(
      DeviceRegistrationService instance,
      Provider<DeviceRegistrar> mDeviceRegistrarProvider) {
    instance.mDeviceRegistrar = mDeviceRegistrarProvider.get();
  }

  public static void injectMAppStorage(
      DeviceRegistrationService instance, Provider<AppStorage> mAppStorageProvider) {
    instance.mAppStorage = mAppStorageProvider.get();
  }
}
