/*
 * Dagger factory for AuthenticationApi. Each get calls provideAuthenticationApi with the
 * configuration, error handler and TrustKit taken from their providers, and fails on a null
 * result. The module builds a new OkHttp client and Retrofit adapter on each call, so two get
 * calls return separate API objects.
 */
package com.renratro.solutohome.authentication;

import com.renratro.authentication.interfaces.AuthenticationApi;
import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.util.DramelinErrorHandler;
import com.datatheorem.android.trustkit.TrustKit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationModule_ProvideAuthenticationApiFactory implements Factory<AuthenticationApi> {
  private final AuthenticationModule module;

  private final Provider<ConfigurationSet> configurationSetProvider;

  private final Provider<DramelinErrorHandler> errorHandlerProvider;

  private final Provider<TrustKit> trustKitProvider;

  public AuthenticationModule_ProvideAuthenticationApiFactory(
      AuthenticationModule module,
      Provider<ConfigurationSet> configurationSetProvider,
      Provider<DramelinErrorHandler> errorHandlerProvider,
      Provider<TrustKit> trustKitProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null argument passes here.
    assert module != null;
    this.module = module;
    assert configurationSetProvider != null;
    this.configurationSetProvider = configurationSetProvider;
    assert errorHandlerProvider != null;
    this.errorHandlerProvider = errorHandlerProvider;
    assert trustKitProvider != null;
    this.trustKitProvider = trustKitProvider;
  }

  @Override
  public AuthenticationApi get() {  
    // Argument order follows the module method. checkNotNull turns a null return into a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideAuthenticationApi(configurationSetProvider.get(), errorHandlerProvider.get(), trustKitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor, for use where a Factory is expected.
   */
  public static Factory<AuthenticationApi> create(
      AuthenticationModule module,
      Provider<ConfigurationSet> configurationSetProvider,
      Provider<DramelinErrorHandler> errorHandlerProvider,
      Provider<TrustKit> trustKitProvider) {  
    return new AuthenticationModule_ProvideAuthenticationApiFactory(module, configurationSetProvider, errorHandlerProvider, trustKitProvider);
  }
}
