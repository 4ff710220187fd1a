/*
 * Dagger factory that maps InMemoryTokenStore to the OAuthTokenStore binding through
 * provideOAuthTokenStore. Each get asks the provider again, so callers share tokens only if that
 * provider returns the same instance.
 */
package com.renratro.solutohome.authentication;

import com.renratro.authentication.interfaces.OAuthTokenStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationModule_ProvideOAuthTokenStoreFactory implements Factory<OAuthTokenStore> {
  private final AuthenticationModule module;

  private final Provider<InMemoryTokenStore> oauthTokenStoreProvider;

  public AuthenticationModule_ProvideOAuthTokenStoreFactory(
      AuthenticationModule module,
      Provider<InMemoryTokenStore> oauthTokenStoreProvider) {  
    assert module != null;
    this.module = module;
    assert oauthTokenStoreProvider != null;
    this.oauthTokenStoreProvider = oauthTokenStoreProvider;
  }

  @Override
  public OAuthTokenStore get() {  
    // The module passes its argument straight through. A null from the provider makes checkNotNull
    // throw with the given message.
    return Preconditions.checkNotNull(
        module.provideOAuthTokenStore(oauthTokenStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OAuthTokenStore> create(
      AuthenticationModule module,
      Provider<InMemoryTokenStore> oauthTokenStoreProvider) {  
    return new AuthenticationModule_ProvideOAuthTokenStoreFactory(module, oauthTokenStoreProvider);
  }
}
