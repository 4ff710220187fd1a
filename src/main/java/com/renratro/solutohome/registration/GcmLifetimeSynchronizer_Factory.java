/*
 * Creates GcmLifetimeSynchronizer instances, resolving the storage and configuration providers
 * again on every get(). The factory holds only the providers, so whether two synchronizers share
 * storage or configuration objects depends on how those providers are bound.
 */
package com.renratro.solutohome.registration;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GcmLifetimeSynchronizer_Factory implements Factory<GcmLifetimeSynchronizer> {
  private final Provider<AppStorage> appStorageProvider;

  private final Provider<ConfigurationSet> configurationSetProvider;

  public GcmLifetimeSynchronizer_Factory(
      Provider<AppStorage> appStorageProvider, Provider<ConfigurationSet> configurationSetProvider) {
    // Assertions may be off at runtime; a null provider then appears only as a
    // NullPointerException in get().
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;
    assert configurationSetProvider != null;
    this.configurationSetProvider = configurationSetProvider;
  }

  @Override
  public GcmLifetimeSynchronizer get() {
    return new GcmLifetimeSynchronizer(appStorageProvider.get(), configurationSetProvider.get());
  }

  public static Factory<GcmLifetimeSynchronizer> create(
      Provider<AppStorage> appStorageProvider, Provider<ConfigurationSet> configurationSetProvider) {
    return new GcmLifetimeSynchronizer_Factory(appStorageProvider, configurationSetProvider);
  }
}
