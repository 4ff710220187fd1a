/*
 * Dagger factory that builds a new AppStorageProxy on each get(), taking the AppStorage from its
 * provider at that moment rather than when the factory is created.
 */
package com.renratro.solutohome.storage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppStorageProxy_Factory implements Factory<AppStorageProxy> {
  private final Provider<AppStorage> appStorageProvider;

  public AppStorageProxy_Factory(Provider<AppStorage> appStorageProvider) {
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;
  }

  @Override
  public AppStorageProxy get() {
    return new AppStorageProxy(appStorageProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<AppStorageProxy> create(Provider<AppStorage> appStorageProvider) {
    return new AppStorageProxy_Factory(appStorageProvider);
  }
}
