/*
 * Builds RetailTokenGcmHandler instances for Dagger from an AppStorage provider, creating a new
 * handler on each get; create is the static way to obtain the factory.
 */
package com.renratro.solutohome.retail;

import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetailTokenGcmHandler_Factory implements Factory<RetailTokenGcmHandler> {
  private final Provider<AppStorage> appStorageProvider;

  public RetailTokenGcmHandler_Factory(Provider<AppStorage> appStorageProvider) {  
    // Only checked when assertions are enabled.
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;
  }

  @Override public RetailTokenGcmHandler get() {  
    return new RetailTokenGcmHandler(appStorageProvider.get());
  }

  public static Factory<RetailTokenGcmHandler> create(Provider<AppStorage> appStorageProvider) {  
    return new RetailTokenGcmHandler_Factory(appStorageProvider);
  }
}
