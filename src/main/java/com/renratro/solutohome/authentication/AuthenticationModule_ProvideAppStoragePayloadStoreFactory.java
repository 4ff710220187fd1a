/*
 * Dagger factory for the PayloadStore binding. Each get calls provideAppStoragePayloadStore with
 * the current Context and AppStorage and rejects a null result. The module method builds a new
 * file store and a new layered store on each call, so every get returns a fresh instance.
 */
package com.renratro.solutohome.authentication;

import android.content.Context;

import com.renratro.authentication.interfaces.PayloadStore;
import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationModule_ProvideAppStoragePayloadStoreFactory implements Factory<PayloadStore> {
  private final AuthenticationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppStorage> appStorageProvider;

  public AuthenticationModule_ProvideAppStoragePayloadStoreFactory(
      AuthenticationModule module,
      Provider<Context> contextProvider,
      Provider<AppStorage> appStorageProvider) {  
    // Checked only when assertions are enabled. Otherwise nulls are stored and fail later in get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;
  }

  @Override
  public PayloadStore get() {  
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        module.provideAppStoragePayloadStore(contextProvider.get(), appStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PayloadStore> create(
      AuthenticationModule module,
      Provider<Context> contextProvider,
      Provider<AppStorage> appStorageProvider) {  
    return new AuthenticationModule_ProvideAppStoragePayloadStoreFactory(module, contextProvider, appStorageProvider);
  }
}
