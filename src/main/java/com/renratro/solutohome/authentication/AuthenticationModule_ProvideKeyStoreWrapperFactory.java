/*
 * Dagger factory that exposes KeyStoreWrapperFileBased as the KeyStoreWrapper binding by passing
 * each provided instance through provideKeyStoreWrapper. Whether get returns a shared or a new
 * instance depends on the provider given here.
 */
package com.renratro.solutohome.authentication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationModule_ProvideKeyStoreWrapperFactory implements Factory<KeyStoreWrapper> {
  private final AuthenticationModule module;

  private final Provider<KeyStoreWrapperFileBased> keyStoreWrapperProvider;

  public AuthenticationModule_ProvideKeyStoreWrapperFactory(
      AuthenticationModule module,
      Provider<KeyStoreWrapperFileBased> keyStoreWrapperProvider) {  
    assert module != null;
    this.module = module;
    assert keyStoreWrapperProvider != null;
    this.keyStoreWrapperProvider = keyStoreWrapperProvider;
  }

  @Override
  public KeyStoreWrapper get() {  
    // The module returns its argument unchanged, so a null can only come from the provider.
    // checkNotNull then throws with this message.
    return Preconditions.checkNotNull(
        module.provideKeyStoreWrapper(keyStoreWrapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KeyStoreWrapper> create(
      AuthenticationModule module,
      Provider<KeyStoreWrapperFileBased> keyStoreWrapperProvider) {  
    return new AuthenticationModule_ProvideKeyStoreWrapperFactory(module, keyStoreWrapperProvider);
  }
}
