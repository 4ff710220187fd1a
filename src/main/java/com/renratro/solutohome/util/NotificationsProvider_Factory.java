/*
 * Supplies NotificationsProvider instances to the injection graph. It takes the
 * NotificationManager from its Provider at each get, so every call constructs a new provider
 * object.
 */
package com.renratro.solutohome.util;

import android.app.NotificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsProvider_Factory implements Factory<NotificationsProvider> {
  private final Provider<NotificationManager> notificationManagerProvider;

  public NotificationsProvider_Factory(
      Provider<NotificationManager> notificationManagerProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider fails at the first
    // get.
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public NotificationsProvider get() {
    return new NotificationsProvider(notificationManagerProvider.get());
  }

  public static Factory<NotificationsProvider> create(
      Provider<NotificationManager> notificationManagerProvider) {
    return new NotificationsProvider_Factory(notificationManagerProvider);
  }
}
