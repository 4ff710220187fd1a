/*
 * Dagger factory that creates a new SharedPrefStorage on each get(), taking the Context from its
 * provider, so each call builds a separate storage object over the same file.
 */
package com.renratro.solutohome.storage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPrefStorage_Factory implements Factory<SharedPrefStorage> {
  private final Provider<Context> appCtxProvider;

  public SharedPrefStorage_Factory(Provider<Context> appCtxProvider) {
    assert appCtxProvider != null;
    this.appCtxProvider = appCtxProvider;
  }

  @Override
  public SharedPrefStorage get() {
    return new SharedPrefStorage(appCtxProvider.get());
  }

  /**
   * Static helper that wraps the context provider in a new factory.
   */
  public static Factory<SharedPrefStorage> create(Provider<Context> appCtxProvider) {
    return new SharedPrefStorage_Factory(appCtxProvider);
  }
}
