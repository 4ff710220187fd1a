/*
 * Dagger factory for CallControllerFactory. Each get() asks the provider for a permission-state
 * getter and wraps it in a new CallControllerFactory. The static create method returns the same
 * thing as the constructor.
 */
package com.renratro.solutohome.contactSupport.call;

import com.renratro.permissions.DangerousPermissionsStateGetter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallControllerFactory_Factory implements Factory<CallControllerFactory> {
  private final Provider<DangerousPermissionsStateGetter> dangerousPermissionsStateGetterProvider;

  public CallControllerFactory_Factory(Provider<DangerousPermissionsStateGetter> dangerousPermissionsStateGetterProvider) {
    // Only checked when assertions are enabled.
    assert dangerousPermissionsStateGetterProvider != null;
    this.dangerousPermissionsStateGetterProvider = dangerousPermissionsStateGetterProvider;
  }

  @Override
  public CallControllerFactory get() {
    return new CallControllerFactory(dangerousPermissionsStateGetterProvider.get());
  }

  public static Factory<CallControllerFactory> create(Provider<DangerousPermissionsStateGetter> dangerousPermissionsStateGetterProvider) {
    return new CallControllerFactory_Factory(dangerousPermissionsStateGetterProvider);
  }
}
