/*
 * Dagger factory for GcmConversationNotificationHandler. It holds one provider per constructor
 * argument; on each get() call it asks every provider for a value and builds a new handler.
 * Providers follow the constructor's parameter order: badge handler, presenter, analytics
 * dispatcher, storage. Changing the handler constructor's parameters requires matching changes
 * here, in the fields, the constructor, get() and create.
 */
package com.renratro.solutohome.conversation;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.solutohome.gcm.NotificationBadgeCountHandler;
import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GcmConversationNotificationHandler_Factory
    implements Factory<GcmConversationNotificationHandler> {
  private final Provider<NotificationBadgeCountHandler> notificationBadgeCountHandlerProvider;

  private final Provider<ConversationNotificationPresenter> presenterProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<AppStorage> appStorageProvider;

  public GcmConversationNotificationHandler_Factory(
      Provider<NotificationBadgeCountHandler> notificationBadgeCountHandlerProvider,
      Provider<ConversationNotificationPresenter> presenterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<AppStorage> appStorageProvider) {
    // Null checks apply only when Java assertions are enabled; otherwise a null provider is stored
    // and the failure shows up at get().
    assert notificationBadgeCountHandlerProvider != null;
    this.notificationBadgeCountHandlerProvider = notificationBadgeCountHandlerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsDispatcherProvider != null;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;
  }

  @Override
  public GcmConversationNotificationHandler get() {
    // Each call resolves all four providers anew; whether the same instances come back depends on
    // those providers.
    return new GcmConversationNotificationHandler(
        notificationBadgeCountHandlerProvider.get(),
        presenterProvider.get(),
        analyticsDispatcherProvider.get(),
        appStorageProvider.get());
  }

  public static Factory<GcmConversationNotificationHandler> create(
      Provider<NotificationBadgeCountHandler> notificationBadgeCountHandlerProvider,
      Provider<ConversationNotificationPresenter> presenterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<AppStorage> appStorageProvider) {
    return new GcmConversationNotificationHandler_Factory(
        notificationBadgeCountHandlerProvider,
        presenterProvider,
        analyticsDispatcherProvider,
        appStorageProvider);
  }
}
