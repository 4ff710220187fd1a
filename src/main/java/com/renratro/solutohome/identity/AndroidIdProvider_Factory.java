/*
 * Builds a new AndroidIdProvider on every get call. The Context is taken from the supplied
 * provider at that moment, not at construction, and no instance is cached here.
 */
package com.renratro.solutohome.identity;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidIdProvider_Factory implements Factory<AndroidIdProvider> {
  private final Provider<Context> contextProvider;

  public AndroidIdProvider_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidIdProvider get() {
    return new AndroidIdProvider(contextProvider.get());
  }

  public static Factory<AndroidIdProvider> create(Provider<Context> contextProvider) {
    return new AndroidIdProvider_Factory(contextProvider);
  }
}
