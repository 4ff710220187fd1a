/*
 * Sets the context field of a GcmUninstallAppNotificationHandler from a provider, taking a value
 * with get() on each call. injectMembers rejects a null instance before the provider is used, and
 * injectContext does the same assignment without that check.
 */
package com.renratro.solutohome.applications;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GcmUninstallAppNotificationHandler_MembersInjector implements MembersInjector<GcmUninstallAppNotificationHandler> {
  private final Provider<Context> contextProvider;

  public GcmUninstallAppNotificationHandler_MembersInjector(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<GcmUninstallAppNotificationHandler> create(Provider<Context> contextProvider) {  
      return new GcmUninstallAppNotificationHandler_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(GcmUninstallAppNotificationHandler instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  public static void injectContext(GcmUninstallAppNotificationHandler instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
