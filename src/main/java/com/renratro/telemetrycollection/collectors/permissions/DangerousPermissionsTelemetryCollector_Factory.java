/*
 * Supplies DangerousPermissionsTelemetryCollector instances through Dagger's Factory interface. On
 * every get() call it pulls a DangerousPermissionsStateGetter from the provider and passes it to a
 * new collector, caching nothing.
 */
package com.renratro.telemetrycollection.collectors.permissions;

import com.renratro.permissions.DangerousPermissionsStateGetter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DangerousPermissionsTelemetryCollector_Factory implements Factory<DangerousPermissionsTelemetryCollector> {
  private final Provider<DangerousPermissionsStateGetter> dangerousPermissionsStateProvider;

  public DangerousPermissionsTelemetryCollector_Factory(Provider<DangerousPermissionsStateGetter> dangerousPermissionsStateProvider) {
    // The null check runs only when Java assertions are enabled; otherwise a null provider fails
    // later, at the first get().
    assert dangerousPermissionsStateProvider != null;
    this.dangerousPermissionsStateProvider = dangerousPermissionsStateProvider;
  }

  @Override
  public DangerousPermissionsTelemetryCollector get() {
    return new DangerousPermissionsTelemetryCollector(dangerousPermissionsStateProvider.get());
  }

  public static Factory<DangerousPermissionsTelemetryCollector> create(Provider<DangerousPermissionsStateGetter> dangerousPermissionsStateProvider) {
    return new DangerousPermissionsTelemetryCollector_Factory(dangerousPermissionsStateProvider);
  }
}
