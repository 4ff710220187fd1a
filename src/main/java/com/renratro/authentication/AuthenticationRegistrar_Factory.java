/*
 * Factory that assembles an AuthenticationRegistrar on each get from three providers. It calls
 * each provider's get at that moment, so the registrar receives whatever instances those providers
 * hand out. The static create method does the same as calling the constructor.
 */
package com.renratro.authentication;

import com.renratro.authentication.interfaces.AuthenticationApi;
import com.renratro.authentication.interfaces.RegistrationStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationRegistrar_Factory implements Factory<AuthenticationRegistrar> {
  private final Provider<AuthenticationPayload> authenticationPayloadProvider;

  private final Provider<AuthenticationApi> authenticationApiProvider;

  private final Provider<RegistrationStore> registrationStoreProvider;

  public AuthenticationRegistrar_Factory(
      Provider<AuthenticationPayload> authenticationPayloadProvider,
      Provider<AuthenticationApi> authenticationApiProvider,
      Provider<RegistrationStore> registrationStoreProvider) {
    // These asserts check the providers only when the JVM runs with assertions enabled; otherwise
    // a null provider surfaces as a NullPointerException inside get.
    assert authenticationPayloadProvider != null;
    this.authenticationPayloadProvider = authenticationPayloadProvider;
    assert authenticationApiProvider != null;
    this.authenticationApiProvider = authenticationApiProvider;
    assert registrationStoreProvider != null;
    this.registrationStoreProvider = registrationStoreProvider;
  }

  @Override
  public AuthenticationRegistrar get() {
    // Arguments go in the constructor's order: payload, API, registration store.
    return new AuthenticationRegistrar(
        authenticationPayloadProvider.get(),
        authenticationApiProvider.get(),
        registrationStoreProvider.get());
  }

  public static Factory<AuthenticationRegistrar> create(
      Provider<AuthenticationPayload> authenticationPayloadProvider,
      Provider<AuthenticationApi> authenticationApiProvider,
      Provider<RegistrationStore> registrationStoreProvider) {
    return new AuthenticationRegistrar_Factory(
        authenticationPayloadProvider, authenticationApiProvider, registrationStoreProvider);
  }
}
