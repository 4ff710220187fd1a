/*
 * Builds GcmTokenProvider instances from the application context provider; because it is in the
 * same package, it can call that class's package-private constructor.
 */
package com.renratro.solutohome.registration;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GcmTokenProvider_Factory implements Factory<GcmTokenProvider> {
  private final Provider<Context> appContextProvider;

  public GcmTokenProvider_Factory(Provider<Context> appContextProvider) {
    // Active only when assertions are enabled.
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public GcmTokenProvider get() {
    return new GcmTokenProvider(appContextProvider.get());
  }

  public static Factory<GcmTokenProvider> create(Provider<Context> appContextProvider) {
    return new GcmTokenProvider_Factory(appContextProvider);
  }
}
