/*
 * Builds an AuthenticationProxy for dependency injection from two providers; each get() call makes
 * a new proxy, and the static create is a shorthand for the constructor.
 */
package com.renratro.solutohome.authentication;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationProxy_Factory implements Factory<AuthenticationProxy> {
  private final Provider<OAuthTokenFetcher> oAuthTokenFetcherProvider;

  private final Provider<AuthenticationStatus> authenticationStatusProvider;

  public AuthenticationProxy_Factory(
      Provider<OAuthTokenFetcher> oAuthTokenFetcherProvider,
      Provider<AuthenticationStatus> authenticationStatusProvider) {
    // These asserts only run when Java assertions are enabled, so a null provider is otherwise
    // accepted here and fails later in get().
    assert oAuthTokenFetcherProvider != null;
    this.oAuthTokenFetcherProvider = oAuthTokenFetcherProvider;
    assert authenticationStatusProvider != null;
    this.authenticationStatusProvider = authenticationStatusProvider;
  }

  @Override
  public AuthenticationProxy get() {
    // DoubleCheck.lazy wraps the provider so the token fetcher is obtained on first use and then
    // reused by this proxy, while the status object is taken at once.
    return new AuthenticationProxy(
        DoubleCheck.lazy(oAuthTokenFetcherProvider), authenticationStatusProvider.get());
  }

  public static Factory<AuthenticationProxy> create(
      Provider<OAuthTokenFetcher> oAuthTokenFetcherProvider,
      Provider<AuthenticationStatus> authenticationStatusProvider) {
    return new AuthenticationProxy_Factory(oAuthTokenFetcherProvider, authenticationStatusProvider);
  }
}
