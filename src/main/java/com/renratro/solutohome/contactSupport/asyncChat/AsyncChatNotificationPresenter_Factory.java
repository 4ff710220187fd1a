/*
 * Dagger factory that builds an AsyncChatNotificationPresenter. It holds four providers and asks
 * each one for a value every time get() runs, so each call yields a new presenter. The static
 * create method is a shortcut for the constructor.
 */
package com.renratro.solutohome.contactSupport.asyncChat;

import android.app.NotificationManager;
import android.content.Context;

import com.renratro.solutohome.contactSupport.contactSupportNotifications.PendingIntentGetter;
import com.renratro.solutohome.util.NotificationsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AsyncChatNotificationPresenter_Factory
    implements Factory<AsyncChatNotificationPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<NotificationsProvider> notificationsProvider;

  private final Provider<PendingIntentGetter> pendingIntentGetterProvider;

  public AsyncChatNotificationPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationsProvider> notificationsProvider,
      Provider<PendingIntentGetter> pendingIntentGetterProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null provider is stored and
    // fails later, in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert notificationsProvider != null;
    this.notificationsProvider = notificationsProvider;
    assert pendingIntentGetterProvider != null;
    this.pendingIntentGetterProvider = pendingIntentGetterProvider;
  }

  @Override
  public AsyncChatNotificationPresenter get() {
    // The arguments are read in constructor order: context, notification manager, notifications
    // provider, then the pending-intent getter. Reordering the providers here would mismatch the
    // presenter's parameters.
    return new AsyncChatNotificationPresenter(
        contextProvider.get(),
        notificationManagerProvider.get(),
        notificationsProvider.get(),
        pendingIntentGetterProvider.get());
  }

  /**
   * Returns the same thing as calling the constructor directly, typed as the Factory interface.
   */
  public static Factory<AsyncChatNotificationPresenter> create(
      Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationsProvider> notificationsProvider,
      Provider<PendingIntentGetter> pendingIntentGetterProvider) {
    return new AsyncChatNotificationPresenter_Factory(
        contextProvider, notificationManagerProvider, notificationsProvider, pendingIntentGetterProvider);
  }
}
