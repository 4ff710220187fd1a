/*
 * Builds a new GcmInstallAppNotificationHandler on every get() call with the Context the provider
 * returns at that moment; nothing is cached here, so any sharing of handlers is decided by the
 * caller.
 */
package com.renratro.solutohome.applications;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GcmInstallAppNotificationHandler_Factory implements Factory<GcmInstallAppNotificationHandler> {
  private final Provider<Context> contextProvider;

  public GcmInstallAppNotificationHandler_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GcmInstallAppNotificationHandler get() {  
    return new GcmInstallAppNotificationHandler(contextProvider.get());
  }

  public static Factory<GcmInstallAppNotificationHandler> create(Provider<Context> contextProvider) {  
      return new GcmInstallAppNotificationHandler_Factory(contextProvider);
  }
}
