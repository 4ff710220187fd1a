/*
 * Factory that builds a new PasswordOAuthTokenRetriever on each get, pulling all six collaborators
 * from their providers at call time. Whether those collaborators are shared depends on the
 * providers. The retriever's static lock still serialises token requests across every instance
 * this factory produces. create is a static shorthand for the constructor.
 */
package com.renratro.authentication;

import com.renratro.authentication.interfaces.OAuthTokenStore;
import com.renratro.authentication.interfaces.RegistrationStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.apache.oltu.oauth2.client.HttpClient;

public final class PasswordOAuthTokenRetriever_Factory implements Factory<PasswordOAuthTokenRetriever> {
  private final Provider<PasswordGenerator> passwordGeneratorProvider;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<AuthenticationPayload> authenticationPayloadProvider;

  private final Provider<RegistrationStore> registrationStoreProvider;

  private final Provider<OAuthTokenStore> oauthTokenStoreProvider;

  private final Provider<TokenOptions> tokenOptionsProvider;

  public PasswordOAuthTokenRetriever_Factory(
      Provider<PasswordGenerator> passwordGeneratorProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<AuthenticationPayload> authenticationPayloadProvider,
      Provider<RegistrationStore> registrationStoreProvider,
      Provider<OAuthTokenStore> oauthTokenStoreProvider,
      Provider<TokenOptions> tokenOptionsProvider) {
    // Each assert guards only when assertions are enabled; with them off, a null provider is
    // stored and later fails with a NullPointerException in get.
    assert passwordGeneratorProvider != null;
    this.passwordGeneratorProvider = passwordGeneratorProvider;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
    assert authenticationPayloadProvider != null;
    this.authenticationPayloadProvider = authenticationPayloadProvider;
    assert registrationStoreProvider != null;
    this.registrationStoreProvider = registrationStoreProvider;
    assert oauthTokenStoreProvider != null;
    this.oauthTokenStoreProvider = oauthTokenStoreProvider;
    assert tokenOptionsProvider != null;
    this.tokenOptionsProvider = tokenOptionsProvider;
  }

  @Override
  public PasswordOAuthTokenRetriever get() {
    // Arguments follow the retriever constructor's order: password generator, HTTP client,
    // payload, registration store, token store, token options.
    return new PasswordOAuthTokenRetriever(
        passwordGeneratorProvider.get(),
        httpClientProvider.get(),
        authenticationPayloadProvider.get(),
        registrationStoreProvider.get(),
        oauthTokenStoreProvider.get(),
        tokenOptionsProvider.get());
  }

  public static Factory<PasswordOAuthTokenRetriever> create(
      Provider<PasswordGenerator> passwordGeneratorProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<AuthenticationPayload> authenticationPayloadProvider,
      Provider<RegistrationStore> registrationStoreProvider,
      Provider<OAuthTokenStore> oauthTokenStoreProvider,
      Provider<TokenOptions> tokenOptionsProvider) {
    return new PasswordOAuthTokenRetriever_Factory(
        passwordGeneratorProvider,
        httpClientProvider,
        authenticationPayloadProvider,
        registrationStoreProvider,
        oauthTokenStoreProvider,
        tokenOptionsProvider);
  }
}
