/*
 * Builds StorageTelemetryCollector instances for Dagger from two providers: one for the storage
 * wrapper and one for the permission-state getter. Each get() asks both providers for a value and
 * passes them to the collector's constructor, so whether collectors share a wrapper depends on
 * what those providers return. The static create method builds the factory without calling the
 * constructor directly.
 */
package com.renratro.telemetrycollection.collectors.storage;

import com.renratro.permissions.DangerousPermissionsStateGetter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageTelemetryCollector_Factory implements Factory<StorageTelemetryCollector> {
  private final Provider<StorageAPIWrapper> storageAPIWrapperProvider;

  private final Provider<DangerousPermissionsStateGetter> dangerousPermissionsStateGetterProvider;

  public StorageTelemetryCollector_Factory(
      Provider<StorageAPIWrapper> storageAPIWrapperProvider,
      Provider<DangerousPermissionsStateGetter> dangerousPermissionsStateGetterProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider fails at the
    // first get().
    assert storageAPIWrapperProvider != null;
    this.storageAPIWrapperProvider = storageAPIWrapperProvider;
    assert dangerousPermissionsStateGetterProvider != null;
    this.dangerousPermissionsStateGetterProvider = dangerousPermissionsStateGetterProvider;
  }

  @Override
  public StorageTelemetryCollector get() {
    return new StorageTelemetryCollector(
        storageAPIWrapperProvider.get(), dangerousPermissionsStateGetterProvider.get());
  }

  public static Factory<StorageTelemetryCollector> create(
      Provider<StorageAPIWrapper> storageAPIWrapperProvider,
      Provider<DangerousPermissionsStateGetter> dangerousPermissionsStateGetterProvider) {
    return new StorageTelemetryCollector_Factory(
        storageAPIWrapperProvider, dangerousPermissionsStateGetterProvider);
  }
}
