/*
 * Dagger factory for the Oltu HttpClient binding, calling provideHttpClient with TrustKit and the
 * configuration on every get. It rejects a null result, and each call yields a new OkHttp-backed
 * client.
 */
package com.renratro.solutohome.authentication;

import com.renratro.configuration.ConfigurationSet;
import com.datatheorem.android.trustkit.TrustKit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.apache.oltu.oauth2.client.HttpClient;

public final class AuthenticationModule_ProvideHttpClientFactory implements Factory<HttpClient> {
  private final AuthenticationModule module;

  private final Provider<TrustKit> trustKitProvider;

  private final Provider<ConfigurationSet> configurationSetProvider;

  public AuthenticationModule_ProvideHttpClientFactory(
      AuthenticationModule module,
      Provider<TrustKit> trustKitProvider,
      Provider<ConfigurationSet> configurationSetProvider) {  
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert trustKitProvider != null;
    this.trustKitProvider = trustKitProvider;
    assert configurationSetProvider != null;
    this.configurationSetProvider = configurationSetProvider;
  }

  @Override
  public HttpClient get() {  
    // Argument order follows the module method, with TrustKit first. A null return throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideHttpClient(trustKitProvider.get(), configurationSetProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpClient> create(
      AuthenticationModule module,
      Provider<TrustKit> trustKitProvider,
      Provider<ConfigurationSet> configurationSetProvider) {  
    return new AuthenticationModule_ProvideHttpClientFactory(module, trustKitProvider, configurationSetProvider);
  }
}
