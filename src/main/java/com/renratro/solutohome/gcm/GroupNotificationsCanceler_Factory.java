/*
 * Dagger factory that creates a new GroupNotificationsCanceler on each get(), passing it the
 * Context from the provider.
 */
package com.renratro.solutohome.gcm;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupNotificationsCanceler_Factory implements Factory<GroupNotificationsCanceler> {
  private final Provider<Context> contextProvider;

  public GroupNotificationsCanceler_Factory(Provider<Context> contextProvider) {
    // The assert checks for null only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GroupNotificationsCanceler get() {
    return new GroupNotificationsCanceler(contextProvider.get());
  }

  public static Factory<GroupNotificationsCanceler> create(Provider<Context> contextProvider) {
    return new GroupNotificationsCanceler_Factory(contextProvider);
  }
}
