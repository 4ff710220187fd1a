/*
 * Dagger factory that builds a new AppStoragePayloadStore on every get call, pulling each of its
 * three dependencies from its provider at that moment. The constructor and create only hold the
 * providers, and no instance is cached here.
 */
package com.renratro.solutohome.authentication;

import android.content.SharedPreferences;

import com.renratro.authentication.interfaces.PayloadStore;
import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppStoragePayloadStore_Factory implements Factory<AppStoragePayloadStore> {
  private final Provider<AppStorage> appStorageProvider;

  private final Provider<SharedPreferences> sharedPrefStorageProvider;

  private final Provider<PayloadStore> childStoreProvider;

  public AppStoragePayloadStore_Factory(
      Provider<AppStorage> appStorageProvider,
      Provider<SharedPreferences> sharedPrefStorageProvider,
      Provider<PayloadStore> childStoreProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and surfaces later as a NullPointerException in get.
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;
    assert sharedPrefStorageProvider != null;
    this.sharedPrefStorageProvider = sharedPrefStorageProvider;
    assert childStoreProvider != null;
    this.childStoreProvider = childStoreProvider;
  }

  @Override
  public AppStoragePayloadStore get() {
    // Argument order must match the constructor: app storage, then shared preferences, then the
    // child store.
    return new AppStoragePayloadStore(
        appStorageProvider.get(),
        sharedPrefStorageProvider.get(),
        childStoreProvider.get());
  }

  public static Factory<AppStoragePayloadStore> create(
      Provider<AppStorage> appStorageProvider,
      Provider<SharedPreferences> sharedPrefStorageProvider,
      Provider<PayloadStore> childStoreProvider) {
    return new AppStoragePayloadStore_Factory(
        appStorageProvider, sharedPrefStorageProvider, childStoreProvider);
  }
}
