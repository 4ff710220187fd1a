/*
 * Supplies GcmValidationRequestHandler instances to Dagger. It holds one Provider per constructor
 * parameter and asks each for a value whenever get() is called. The handler's constructor asks for
 * the OAuthParamsFactory bound under "homeparams_factory". This class does not check that name; it
 * uses whatever provider it is given.
 */
package com.renratro.solutohome.gcm.handlers;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.authentication.PasswordOAuthTokenRetriever;
import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.authentication.OAuthParamsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GcmValidationRequestHandler_Factory implements Factory<GcmValidationRequestHandler> {
  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;
  private final Provider<ConfigurationSet> configurationSetProvider;
  private final Provider<PasswordOAuthTokenRetriever> passwordOAuthTokenRetrieverProvider;
  private final Provider<OAuthParamsFactory> oAuthParamsFactoryProvider;

  public GcmValidationRequestHandler_Factory(
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<ConfigurationSet> configurationSetProvider,
      Provider<PasswordOAuthTokenRetriever> passwordOAuthTokenRetrieverProvider,
      Provider<OAuthParamsFactory> oAuthParamsFactoryProvider) {  
    // Null checks happen only when assertions are enabled. Without them, a null provider surfaces
    // as a NullPointerException on the first get().
    assert analyticsDispatcherProvider != null;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    assert configurationSetProvider != null;
    this.configurationSetProvider = configurationSetProvider;
    assert passwordOAuthTokenRetrieverProvider != null;
    this.passwordOAuthTokenRetrieverProvider = passwordOAuthTokenRetrieverProvider;
    assert oAuthParamsFactoryProvider != null;
    this.oAuthParamsFactoryProvider = oAuthParamsFactoryProvider;
  }

  @Override
  public GcmValidationRequestHandler get() {
    // Each call builds a new handler from fresh provider values, in the constructor's order:
    // dispatcher, configuration, token retriever, params factory.
    return new GcmValidationRequestHandler(
        analyticsDispatcherProvider.get(), configurationSetProvider.get(), passwordOAuthTokenRetrieverProvider.get(), oAuthParamsFactoryProvider.get());
  }

  /**
   * Static shortcut for the constructor that exposes only the Factory interface.
   */
  public static Factory<GcmValidationRequestHandler> create(
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<ConfigurationSet> configurationSetProvider,
      Provider<PasswordOAuthTokenRetriever> passwordOAuthTokenRetrieverProvider,
      Provider<OAuthParamsFactory> oAuthParamsFactoryProvider) {
    return new GcmValidationRequestHandler_Factory(
        analyticsDispatcherProvider, configurationSetProvider, passwordOAuthTokenRetrieverProvider, oAuthParamsFactoryProvider);
  }
}
