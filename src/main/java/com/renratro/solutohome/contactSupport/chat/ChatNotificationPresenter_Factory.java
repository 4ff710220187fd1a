/*
 * Supplies ChatNotificationPresenter instances to Dagger from five stored providers. Each get()
 * asks every provider for a value in the constructor's order: context, configuration set,
 * notification manager, notifications provider and pending-intent getter. It then returns a new
 * presenter built from them, so any reuse of those values is decided by the provider bindings.
 * create is a static equivalent of the constructor.
 */
package com.renratro.solutohome.contactSupport.chat;

import android.app.NotificationManager;
import android.content.Context;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.contactSupport.contactSupportNotifications.PendingIntentGetter;
import com.renratro.solutohome.util.NotificationsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatNotificationPresenter_Factory implements Factory<ChatNotificationPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ConfigurationSet> configurationSetProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * This is the provider for the NotificationsProvider dependency; unlike its siblings, its name
   * has no extra "Provider" suffix.
   */
  private final Provider<NotificationsProvider> notificationsProvider;

  private final Provider<PendingIntentGetter> pendingIntentGetterProvider;

  public ChatNotificationPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<ConfigurationSet> configurationSetProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationsProvider> notificationsProvider,
      Provider<PendingIntentGetter> pendingIntentGetterProvider) {
    // The asserts reject null providers only with assertions enabled; without them a null provider
    // fails later as a NullPointerException in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert configurationSetProvider != null;
    this.configurationSetProvider = configurationSetProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert notificationsProvider != null;
    this.notificationsProvider = notificationsProvider;
    assert pendingIntentGetterProvider != null;
    this.pendingIntentGetterProvider = pendingIntentGetterProvider;
  }

  @Override
  public ChatNotificationPresenter get() {
    // The argument order must match the presenter constructor, so any change to its parameter list
    // needs matching edits here, in the fields and in create.
    return new ChatNotificationPresenter(
        contextProvider.get(),
        configurationSetProvider.get(),
        notificationManagerProvider.get(),
        notificationsProvider.get(),
        pendingIntentGetterProvider.get());
  }

  public static Factory<ChatNotificationPresenter> create(
      Provider<Context> contextProvider,
      Provider<ConfigurationSet> configurationSetProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationsProvider> notificationsProvider,
      Provider<PendingIntentGetter> pendingIntentGetterProvider) {
    return new ChatNotificationPresenter_Factory(
        contextProvider,
        configurationSetProvider,
        notificationManagerProvider,
        notificationsProvider,
        pendingIntentGetterProvider);
  }
}
