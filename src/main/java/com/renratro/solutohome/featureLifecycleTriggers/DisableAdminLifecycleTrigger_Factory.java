/*
 * Dagger factory that builds a new DisableAdminLifecycleTrigger on every get() from the
 * admin-permission provider.
 */
package com.renratro.solutohome.featureLifecycleTriggers;

import com.renratro.permissions.AdminPermission;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisableAdminLifecycleTrigger_Factory implements Factory<DisableAdminLifecycleTrigger> {
  private final Provider<AdminPermission> adminPermissionProvider;

  public DisableAdminLifecycleTrigger_Factory(Provider<AdminPermission> adminPermissionProvider) {
    assert adminPermissionProvider != null;
    this.adminPermissionProvider = adminPermissionProvider;
  }

  @Override
  public DisableAdminLifecycleTrigger get() {
    // Asks the provider again on every call, so any reuse of one AdminPermission depends on that
    // provider.
    return new DisableAdminLifecycleTrigger(adminPermissionProvider.get());
  }

  public static Factory<DisableAdminLifecycleTrigger> create(Provider<AdminPermission> adminPermissionProvider) {    return new DisableAdminLifecycleTrigger_Factory(adminPermissionProvider);
  }
}
