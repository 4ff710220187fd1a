/*
 * Dagger factory that creates a new AppStorageRegistrationStore for each get call, using whatever
 * AppStorage its provider returns at that time.
 */
package com.renratro.solutohome.authentication;

import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppStorageRegistrationStore_Factory implements Factory<AppStorageRegistrationStore> {
  private final Provider<AppStorage> appStorageProvider;

  public AppStorageRegistrationStore_Factory(Provider<AppStorage> appStorageProvider) {  
    // Checked only when assertions are enabled.
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;
  }

  @Override
  public AppStorageRegistrationStore get() {  
    return new AppStorageRegistrationStore(appStorageProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<AppStorageRegistrationStore> create(Provider<AppStorage> appStorageProvider) {  
    return new AppStorageRegistrationStore_Factory(appStorageProvider);
  }
}
