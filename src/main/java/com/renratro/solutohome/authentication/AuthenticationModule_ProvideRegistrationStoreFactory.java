/*
 * Dagger factory that binds AppStorageRegistrationStore as the RegistrationStore by passing each
 * provided instance through provideRegistrationStore. The flag itself lives in AppStorage, so
 * separate instances over one AppStorage read and write the same stored value.
 */
package com.renratro.solutohome.authentication;

import com.renratro.authentication.interfaces.RegistrationStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationModule_ProvideRegistrationStoreFactory implements Factory<RegistrationStore> {
  private final AuthenticationModule module;

  private final Provider<AppStorageRegistrationStore> registrationStoreProvider;

  public AuthenticationModule_ProvideRegistrationStoreFactory(
      AuthenticationModule module,
      Provider<AppStorageRegistrationStore> registrationStoreProvider) {  
    assert module != null;
    this.module = module;
    assert registrationStoreProvider != null;
    this.registrationStoreProvider = registrationStoreProvider;
  }

  @Override
  public RegistrationStore get() {  
    // The module passes a null from the provider through unchanged, and it is rejected here with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideRegistrationStore(registrationStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegistrationStore> create(
      AuthenticationModule module,
      Provider<AppStorageRegistrationStore> registrationStoreProvider) {  
    return new AuthenticationModule_ProvideRegistrationStoreFactory(module, registrationStoreProvider);
  }
}
