/*
 * Dagger factory that builds a new GcmRegistrar on each get(), fetching AppStorage and the
 * GcmTokenProvider from their providers at that time.
 */
package com.renratro.solutohome.gcm;

import com.renratro.solutohome.registration.GcmTokenProvider;
import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GcmRegistrar_Factory implements Factory<GcmRegistrar> {
  private final Provider<AppStorage> appStorageProvider;
  private final Provider<GcmTokenProvider> gcmTokenProvider;

  public GcmRegistrar_Factory(
      Provider<AppStorage> appStorageProvider,
      Provider<GcmTokenProvider> gcmTokenProvider) {
    // These asserts run only with assertions enabled, so null providers are not rejected
    // otherwise.
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;
    assert gcmTokenProvider != null;
    this.gcmTokenProvider = gcmTokenProvider;
  }

  @Override
  public GcmRegistrar get() {
    // Argument order follows GcmRegistrar's constructor: storage first, then the token provider.
    return new GcmRegistrar(appStorageProvider.get(), gcmTokenProvider.get());
  }

  public static Factory<GcmRegistrar> create(
      Provider<AppStorage> appStorageProvider,
      Provider<GcmTokenProvider> gcmTokenProvider) {
    return new GcmRegistrar_Factory(appStorageProvider, gcmTokenProvider);
  }
}
