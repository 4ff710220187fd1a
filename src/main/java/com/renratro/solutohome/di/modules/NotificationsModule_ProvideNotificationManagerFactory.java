package com.renratro.solutohome.di.modules;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final NotificationsModule module;
  private final Provider<Context> applicationContextProvider;

  public NotificationsModule_ProvideNotificationManagerFactory(NotificationsModule module, Provider<Context> applicationContextProvider) {
    assert module != null;
    this.module = module;
    assert applicationContextProvider != null;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public NotificationManager get() {
    return Preconditions.checkNotNull(
        module.provideNotificationManager(applicationContextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationManager> create(NotificationsModule module, Provider<Context> applicationContextProvider) {
    return new NotificationsModule_ProvideNotificationManagerFactory(module, applicationContextProvider);
  }
}
