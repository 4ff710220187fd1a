/*
 * Dagger factory that creates a new AppForegroundChecker on each get(), passing it the Context
 * from the provider.
 */
package com.renratro.solutohome.gcm;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppForegroundChecker_Factory implements Factory<AppForegroundChecker> {
  private final Provider<Context> contextProvider;

  public AppForegroundChecker_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppForegroundChecker get() {
    // The Context is fetched on every call, so each checker holds whatever the provider returns at
    // that time.
    return new AppForegroundChecker(contextProvider.get());
  }

  public static Factory<AppForegroundChecker> create(Provider<Context> contextProvider) {
    return new AppForegroundChecker_Factory(contextProvider);
  }
}
