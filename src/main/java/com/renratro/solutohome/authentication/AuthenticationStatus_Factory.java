/*
 * Creates AuthenticationStatus objects for dependency injection. Every get() pulls a registration
 * store from the provider and builds a fresh status, which reads the stored flag at that moment.
 * As a result, separate calls give separate subjects that do not share later updates.
 */
package com.renratro.solutohome.authentication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationStatus_Factory implements Factory<AuthenticationStatus> {
  private final Provider<AppStorageRegistrationStore> appStorageRegistrationStoreProvider;

  public AuthenticationStatus_Factory(
      Provider<AppStorageRegistrationStore> appStorageRegistrationStoreProvider) {
    assert appStorageRegistrationStoreProvider != null;
    this.appStorageRegistrationStoreProvider = appStorageRegistrationStoreProvider;
  }

  @Override
  public AuthenticationStatus get() {
    return new AuthenticationStatus(appStorageRegistrationStoreProvider.get());
  }

  public static Factory<AuthenticationStatus> create(
      Provider<AppStorageRegistrationStore> appStorageRegistrationStoreProvider) {
    return new AuthenticationStatus_Factory(appStorageRegistrationStoreProvider);
  }
}
