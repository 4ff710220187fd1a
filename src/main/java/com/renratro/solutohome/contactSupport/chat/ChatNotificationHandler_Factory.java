/*
 * Supplies ChatNotificationHandler instances to Dagger. The four providers are stored once, and
 * create is a static shortcut for the constructor. Each get() pulls a value from every provider in
 * constructor order (foreground checker, presenter, badge handler, analytics dispatcher) and
 * builds a new handler. Whether those values are shared between handlers is decided by how the
 * providers are bound.
 */
package com.renratro.solutohome.contactSupport.chat;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.solutohome.gcm.AppForegroundChecker;
import com.renratro.solutohome.gcm.NotificationBadgeCountHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatNotificationHandler_Factory implements Factory<ChatNotificationHandler> {
  private final Provider<AppForegroundChecker> appForegroundCheckerProvider;

  private final Provider<ChatNotificationPresenter> presenterProvider;

  private final Provider<NotificationBadgeCountHandler> notificationBadgeCountHandlerProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public ChatNotificationHandler_Factory(
      Provider<AppForegroundChecker> appForegroundCheckerProvider,
      Provider<ChatNotificationPresenter> presenterProvider,
      Provider<NotificationBadgeCountHandler> notificationBadgeCountHandlerProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    // Each assert guards one provider against null, but only when assertions are enabled;
    // otherwise a null provider shows up later as a NullPointerException inside get().
    assert appForegroundCheckerProvider != null;
    this.appForegroundCheckerProvider = appForegroundCheckerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert notificationBadgeCountHandlerProvider != null;
    this.notificationBadgeCountHandlerProvider = notificationBadgeCountHandlerProvider;
    assert analyticsDispatcherProvider != null;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public ChatNotificationHandler get() {
    // The argument order must follow the handler constructor's parameter list, so a change to that
    // constructor means changing this call, the fields and create together.
    return new ChatNotificationHandler(
        appForegroundCheckerProvider.get(),
        presenterProvider.get(),
        notificationBadgeCountHandlerProvider.get(),
        analyticsDispatcherProvider.get());
  }

  public static Factory<ChatNotificationHandler> create(
      Provider<AppForegroundChecker> appForegroundCheckerProvider,
      Provider<ChatNotificationPresenter> presenterProvider,
      Provider<NotificationBadgeCountHandler> notificationBadgeCountHandlerProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new ChatNotificationHandler_Factory(
        appForegroundCheckerProvider,
        presenterProvider,
        notificationBadgeCountHandlerProvider,
        analyticsDispatcherProvider);
  }
}
