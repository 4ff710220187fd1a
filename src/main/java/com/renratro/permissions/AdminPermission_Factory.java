/*
 * Dagger-style factory for AdminPermission. Each get call reads the current values from both
 * providers and constructs a new AdminPermission. It then passes that instance through the members
 * injector and returns it, so every call gives a separate instance. The static create method only
 * wraps the constructor.
 */
package com.renratro.permissions;

import android.content.Context;

import com.renratro.analytics.AnalyticsDispatcher;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AdminPermission_Factory implements Factory<AdminPermission> {
  private final MembersInjector<AdminPermission> adminPermissionMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public AdminPermission_Factory(
      MembersInjector<AdminPermission> adminPermissionMembersInjector,
      Provider<Context> contextProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    // The asserts only take effect when the JVM runs with assertions enabled; otherwise null
    // providers are stored without a check.
    assert adminPermissionMembersInjector != null;
    this.adminPermissionMembersInjector = adminPermissionMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticsDispatcherProvider != null;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public AdminPermission get() {
    // The constructor runs before members injection, so injected members are not yet set while the
    // AdminPermission constructor is running.
    return MembersInjectors.injectMembers(
        adminPermissionMembersInjector,
        new AdminPermission(contextProvider.get(), analyticsDispatcherProvider.get()));
  }

  public static Factory<AdminPermission> create(
      MembersInjector<AdminPermission> adminPermissionMembersInjector,
      Provider<Context> contextProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new AdminPermission_Factory(
        adminPermissionMembersInjector, contextProvider, analyticsDispatcherProvider);
  }
}
