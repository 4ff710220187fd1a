/*
 * Adapts AppModule.provideTrustKit to a Factory: each get() takes a Context from the provider and
 * returns whatever TrustKit's network-security-configuration initialization returns, raising
 * NullPointerException with the given message on a null result. Nothing is cached, so every get()
 * repeats that initialization call.
 */
package com.renratro.solutohome.di.modules;

import android.content.Context;

import com.datatheorem.android.trustkit.TrustKit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideTrustKitFactory implements Factory<TrustKit> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public AppModule_ProvideTrustKitFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TrustKit get() {
    return Preconditions.checkNotNull(
        module.provideTrustKit(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TrustKit> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideTrustKitFactory(module, contextProvider);
  }
}
