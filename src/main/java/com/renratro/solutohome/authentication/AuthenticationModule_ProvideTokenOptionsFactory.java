/*
 * Dagger factory for TokenOptions. Every get calls provideTokenOptions, which builds a new options
 * object with AlwaysRequestToken off and expiry moved 15 minutes early.
 */
package com.renratro.solutohome.authentication;

import com.renratro.authentication.TokenOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticationModule_ProvideTokenOptionsFactory implements Factory<TokenOptions> {
  private final AuthenticationModule module;

  public AuthenticationModule_ProvideTokenOptionsFactory(AuthenticationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public TokenOptions get() {  
    // The module shown always returns a new object, so this null check does not fire for it.
    return Preconditions.checkNotNull(
        module.provideTokenOptions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TokenOptions> create(AuthenticationModule module) {  
    return new AuthenticationModule_ProvideTokenOptionsFactory(module);
  }
}
