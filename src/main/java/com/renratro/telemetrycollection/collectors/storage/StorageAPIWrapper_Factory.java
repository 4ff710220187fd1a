/*
 * Builds StorageAPIWrapper instances for Dagger by holding a provider for the external storage
 * path provider. Each get() constructs a new wrapper, so the wrapper's directory maps are rebuilt
 * for every call. The static create method builds the factory without calling the constructor
 * directly.
 */
package com.renratro.telemetrycollection.collectors.storage;

import com.renratro.telemetrycollection.collectors.ReflectionExternalStoragePathProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageAPIWrapper_Factory implements Factory<StorageAPIWrapper> {
  private final Provider<ReflectionExternalStoragePathProvider>
      reflectionExternalStoragePathProvider;

  public StorageAPIWrapper_Factory(
      Provider<ReflectionExternalStoragePathProvider> reflectionExternalStoragePathProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider fails at the
    // first get().
    assert reflectionExternalStoragePathProvider != null;
    this.reflectionExternalStoragePathProvider = reflectionExternalStoragePathProvider;
  }

  @Override
  public StorageAPIWrapper get() {
    return new StorageAPIWrapper(reflectionExternalStoragePathProvider.get());
  }

  public static Factory<StorageAPIWrapper> create(
      Provider<ReflectionExternalStoragePathProvider> reflectionExternalStoragePathProvider) {
    return new StorageAPIWrapper_Factory(reflectionExternalStoragePathProvider);
  }
}
