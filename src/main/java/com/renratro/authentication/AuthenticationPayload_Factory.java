/*
 * Dagger-style factory that builds a new AuthenticationPayload on every get call, taking the
 * PayloadStore from its provider at that moment.
 */
package com.renratro.authentication;

import com.renratro.authentication.interfaces.PayloadStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationPayload_Factory implements Factory<AuthenticationPayload> {
  private final Provider<PayloadStore> payloadStoreProvider;

  public AuthenticationPayload_Factory(Provider<PayloadStore> payloadStoreProvider) {
    // The null check runs only when Java assertions are enabled; otherwise a null provider fails
    // later, in get.
    assert payloadStoreProvider != null;
    this.payloadStoreProvider = payloadStoreProvider;
  }

  @Override
  public AuthenticationPayload get() {
    return new AuthenticationPayload(payloadStoreProvider.get());
  }

  public static Factory<AuthenticationPayload> create(
      Provider<PayloadStore> payloadStoreProvider) {
    return new AuthenticationPayload_Factory(payloadStoreProvider);
  }
}
