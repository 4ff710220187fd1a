/*
 * Builds PushNotificationIdUpdator instances for Dagger from five Providers held in fields. Each
 * get call asks every provider for a value and passes the results to the updater's constructor.
 * Any sharing of the API, storage, registrar or synchronizer therefore comes from those providers'
 * scopes, not from this class. The static create method only wraps the constructor.
 */
package com.renratro.solutohome.registration;

import com.renratro.solutohome.gcm.GcmRegistrar;
import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationIdUpdator_Factory implements Factory<PushNotificationIdUpdator> {
  private final Provider<PushNotificationIdUpdateModelCreator> pushNotificationIdUpdateModelCreatorProvider;
  private final Provider<DeviceRegistrationUpdateApi> deviceRegistrationUpdateApiProvider;
  private final Provider<AppStorage> appStorageProvider;
  private final Provider<GcmRegistrar> gcmRegistrarProvider;
  private final Provider<GcmLifetimeSynchronizer> gcmLifetimeSynchronizerProvider;

  /**
   * These asserts reject null providers only when the JVM runs with assertions enabled; otherwise
   * a null provider shows up as a NullPointerException on the first get.
   */
  public PushNotificationIdUpdator_Factory(Provider<PushNotificationIdUpdateModelCreator> pushNotificationIdUpdateModelCreatorProvider, Provider<DeviceRegistrationUpdateApi> deviceRegistrationUpdateApiProvider, Provider<AppStorage> appStorageProvider, Provider<GcmRegistrar> gcmRegistrarProvider, Provider<GcmLifetimeSynchronizer> gcmLifetimeSynchronizerProvider) {  
    assert pushNotificationIdUpdateModelCreatorProvider != null;
    this.pushNotificationIdUpdateModelCreatorProvider = pushNotificationIdUpdateModelCreatorProvider;
    assert deviceRegistrationUpdateApiProvider != null;
    this.deviceRegistrationUpdateApiProvider = deviceRegistrationUpdateApiProvider;
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;
    assert gcmRegistrarProvider != null;
    this.gcmRegistrarProvider = gcmRegistrarProvider;
    assert gcmLifetimeSynchronizerProvider != null;
    this.gcmLifetimeSynchronizerProvider = gcmLifetimeSynchronizerProvider;
  }

  @Override
  public PushNotificationIdUpdator get() {  
    // Arguments follow the updater's constructor order: model creator, API, storage, registrar,
    // then synchronizer. All five types differ, so a reordering would fail to compile.
    return new PushNotificationIdUpdator(pushNotificationIdUpdateModelCreatorProvider.get(), deviceRegistrationUpdateApiProvider.get(), appStorageProvider.get(), gcmRegistrarProvider.get(), gcmLifetimeSynchronizerProvider.get());
  }

  public static Factory<PushNotificationIdUpdator> create(Provider<PushNotificationIdUpdateModelCreator> pushNotificationIdUpdateModelCreatorProvider, Provider<DeviceRegistrationUpdateApi> deviceRegistrationUpdateApiProvider, Provider<AppStorage> appStorageProvider, Provider<GcmRegistrar> gcmRegistrarProvider, Provider<GcmLifetimeSynchronizer> gcmLifetimeSynchronizerProvider) {  
      return new PushNotificationIdUpdator_Factory(pushNotificationIdUpdateModelCreatorProvider, deviceRegistrationUpdateApiProvider, appStorageProvider, gcmRegistrarProvider, gcmLifetimeSynchronizerProvider);
  }
}
