/*
 * Builds PushNotificationIdUpdateModelCreator instances, passing each one the storage object the
 * provider returns when get() runs. create() and the public constructor produce equivalent
 * factories.
 */
package com.renratro.solutohome.registration;

import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationIdUpdateModelCreator_Factory
    implements Factory<PushNotificationIdUpdateModelCreator> {
  private final Provider<AppStorage> mAppStorageProvider;

  public PushNotificationIdUpdateModelCreator_Factory(Provider<AppStorage> mAppStorageProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails with a
    // NullPointerException in get().
    assert mAppStorageProvider != null;
    this.mAppStorageProvider = mAppStorageProvider;
  }

  @Override
  public PushNotificationIdUpdateModelCreator get() {
    return new PushNotificationIdUpdateModelCreator(mAppStorageProvider.get());
  }

  public static Factory<PushNotificationIdUpdateModelCreator> create(
      Provider<AppStorage> mAppStorageProvider) {
    return new PushNotificationIdUpdateModelCreator_Factory(mAppStorageProvider);
  }
}
