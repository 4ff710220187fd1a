/*
 * Dagger Factory that creates a separate LocaleInfoProvider on every get(), each holding the
 * Context the provider returns at that call, so two calls yield two distinct instances.
 */
package com.renratro.telemetrycollection.collectors.locale;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocaleInfoProvider_Factory implements Factory<LocaleInfoProvider> {
  private final Provider<Context> contextProvider;

  public LocaleInfoProvider_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocaleInfoProvider get() {  
    return new LocaleInfoProvider(contextProvider.get());
  }

  public static Factory<LocaleInfoProvider> create(Provider<Context> contextProvider) {    
    return new LocaleInfoProvider_Factory(contextProvider);
  }
}
