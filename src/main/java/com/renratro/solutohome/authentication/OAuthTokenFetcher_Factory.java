/*
 * Dagger factory that builds an OAuthTokenFetcher from three providers. It asks each provider once
 * per get() call, so every call yields a new fetcher holding whatever the providers return at that
 * moment.
 */
package com.renratro.solutohome.authentication;

import com.renratro.authentication.PasswordOAuthTokenRetriever;
import com.renratro.configuration.ConfigurationSet;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OAuthTokenFetcher_Factory implements Factory<OAuthTokenFetcher> {
  private final Provider<ConfigurationSet> configurationProvider;
  private final Provider<PasswordOAuthTokenRetriever> passwordOAuthTokenRetrieverProvider;
  private final Provider<OAuthParamsFactory> oAuthParamsFactoryProvider;

  public OAuthTokenFetcher_Factory(
      Provider<ConfigurationSet> configurationProvider,
      Provider<PasswordOAuthTokenRetriever> passwordOAuthTokenRetrieverProvider,
      Provider<OAuthParamsFactory> oAuthParamsFactoryProvider) {
    // These null checks are Java assert statements and run only when assertions are enabled;
    // otherwise a null provider is stored and fails on the first get().
    assert configurationProvider != null;
    this.configurationProvider = configurationProvider;
    assert passwordOAuthTokenRetrieverProvider != null;
    this.passwordOAuthTokenRetrieverProvider = passwordOAuthTokenRetrieverProvider;
    assert oAuthParamsFactoryProvider != null;
    this.oAuthParamsFactoryProvider = oAuthParamsFactoryProvider;
  }

  @Override
  public OAuthTokenFetcher get() {
    // Provider order must match the OAuthTokenFetcher constructor: configuration, token retriever,
    // then params factory.
    return new OAuthTokenFetcher(
        configurationProvider.get(),
        passwordOAuthTokenRetrieverProvider.get(),
        oAuthParamsFactoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, returned under the Factory interface.
   */
  public static Factory<OAuthTokenFetcher> create(
      Provider<ConfigurationSet> configurationProvider,
      Provider<PasswordOAuthTokenRetriever> passwordOAuthTokenRetrieverProvider,
      Provider<OAuthParamsFactory> oAuthParamsFactoryProvider) {
    return new OAuthTokenFetcher_Factory(
        configurationProvider, passwordOAuthTokenRetrieverProvider, oAuthParamsFactoryProvider);
  }
}
