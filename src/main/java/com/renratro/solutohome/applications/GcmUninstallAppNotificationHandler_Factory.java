/*
 * Produces a GcmUninstallAppNotificationHandler by calling its no-argument constructor and then
 * passing the instance through the stored members injector. The context field is therefore set
 * before the handler is returned. Each get() builds a new handler. The injector is kept from
 * construction, and create is a static shortcut for the constructor.
 */
package com.renratro.solutohome.applications;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GcmUninstallAppNotificationHandler_Factory implements Factory<GcmUninstallAppNotificationHandler> {
  private final MembersInjector<GcmUninstallAppNotificationHandler> gcmUninstallAppNotificationHandlerMembersInjector;

  public GcmUninstallAppNotificationHandler_Factory(MembersInjector<GcmUninstallAppNotificationHandler> gcmUninstallAppNotificationHandlerMembersInjector) {  
    assert gcmUninstallAppNotificationHandlerMembersInjector != null;
    this.gcmUninstallAppNotificationHandlerMembersInjector = gcmUninstallAppNotificationHandlerMembersInjector;
  }

  @Override
  public GcmUninstallAppNotificationHandler get() {  
    return MembersInjectors.injectMembers(gcmUninstallAppNotificationHandlerMembersInjector, new GcmUninstallAppNotificationHandler());
  }

  public static Factory<GcmUninstallAppNotificationHandler> create(MembersInjector<GcmUninstallAppNotificationHandler> gcmUninstallAppNotificationHandlerMembersInjector) {  
      return new GcmUninstallAppNotificationHandler_Factory(gcmUninstallAppNotificationHandlerMembersInjector);
  }
}
