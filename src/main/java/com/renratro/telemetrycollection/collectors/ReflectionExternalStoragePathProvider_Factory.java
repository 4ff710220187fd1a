package com.renratro.telemetrycollection.collectors;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new provider on every get() call with the context the injected provider supplies at
 * that moment. Nothing is cached.
 */
public final class ReflectionExternalStoragePathProvider_Factory
        implements Factory<ReflectionExternalStoragePathProvider> {
  private final Provider<Context> contextProvider;

  public ReflectionExternalStoragePathProvider_Factory(Provider<Context> contextProvider) {
    // Checked only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReflectionExternalStoragePathProvider get() {
    return new ReflectionExternalStoragePathProvider(contextProvider.get());
  }

  public static Factory<ReflectionExternalStoragePathProvider> create(Provider<Context> contextProvider) {
    return new ReflectionExternalStoragePathProvider_Factory(contextProvider);
  }
}
