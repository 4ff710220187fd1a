/*
 * Dagger factory that constructs a RequestAuthorizationExtensions from four providers. It holds no
 * state besides those providers, and every get() call builds a new object, asking each provider
 * again for its value.
 */
package com.renratro.solutohome.authentication;

import com.renratro.authentication.PasswordOAuthTokenRetriever;
import com.renratro.authentication.interfaces.OAuthTokenStore;
import com.renratro.solutohome.audit.monitoring.MonitoringApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestAuthorizationExtensions_Factory
    implements Factory<RequestAuthorizationExtensions> {
  private final Provider<PasswordOAuthTokenRetriever> passwordOAuthTokenRetrieverProvider;
  private final Provider<OAuthParamsFactory> oAuthParamsFactoryProvider;
  private final Provider<OAuthTokenStore> tokenStoreProvider;
  private final Provider<MonitoringApi> monitoringApiProvider;

  public RequestAuthorizationExtensions_Factory(
      Provider<PasswordOAuthTokenRetriever> passwordOAuthTokenRetrieverProvider,
      Provider<OAuthParamsFactory> oAuthParamsFactoryProvider,
      Provider<OAuthTokenStore> tokenStoreProvider,
      Provider<MonitoringApi> monitoringApiProvider) {
    // These checks use assert, so they are active only when the JVM runs with assertions enabled.
    // With assertions off, a null provider is stored and the error appears on the first get().
    assert passwordOAuthTokenRetrieverProvider != null;
    this.passwordOAuthTokenRetrieverProvider = passwordOAuthTokenRetrieverProvider;
    assert oAuthParamsFactoryProvider != null;
    this.oAuthParamsFactoryProvider = oAuthParamsFactoryProvider;
    assert tokenStoreProvider != null;
    this.tokenStoreProvider = tokenStoreProvider;
    assert monitoringApiProvider != null;
    this.monitoringApiProvider = monitoringApiProvider;
  }

  @Override
  public RequestAuthorizationExtensions get() {
    // Argument order matches the RequestAuthorizationExtensions constructor: token retriever,
    // params factory, token store, monitoring API.
    return new RequestAuthorizationExtensions(
        passwordOAuthTokenRetrieverProvider.get(),
        oAuthParamsFactoryProvider.get(),
        tokenStoreProvider.get(),
        monitoringApiProvider.get());
  }

  /**
   * Static helper equivalent to calling the constructor, returned under the Factory interface.
   */
  public static Factory<RequestAuthorizationExtensions> create(
      Provider<PasswordOAuthTokenRetriever> passwordOAuthTokenRetrieverProvider,
      Provider<OAuthParamsFactory> oAuthParamsFactoryProvider,
      Provider<OAuthTokenStore> tokenStoreProvider,
      Provider<MonitoringApi> monitoringApiProvider) {
    return new RequestAuthorizationExtensions_Factory(
        passwordOAuthTokenRetrieverProvider,
        oAuthParamsFactoryProvider,
        tokenStoreProvider,
        monitoringApiProvider);
  }
}
