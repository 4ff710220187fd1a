/*
 * Supplies AsyncChatNotificationHandler instances for Dagger: it keeps one provider per
 * constructor argument and, on every get(), asks each provider for a value and passes the results
 * in the constructor's order. create() is the static entry point that wraps the same five
 * providers in a new factory.
 */
package com.renratro.solutohome.contactSupport.asyncChat;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.solutohome.gcm.AppForegroundChecker;
import com.renratro.solutohome.gcm.NotificationBadgeCountHandler;
import com.renratro.solutohome.util.ReactNativeCurrentSceneNameProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AsyncChatNotificationHandler_Factory implements Factory<AsyncChatNotificationHandler> {
  private final Provider<AppForegroundChecker> appForegroundCheckerProvider;
  private final Provider<AsyncChatNotificationPresenter> presenterProvider;
  private final Provider<NotificationBadgeCountHandler> notificationBadgeCountHandlerProvider;
  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;
  private final Provider<ReactNativeCurrentSceneNameProxy> reactNativeCurrentSceneNameProxyProvider;

  public AsyncChatNotificationHandler_Factory(
      Provider<AppForegroundChecker> appForegroundCheckerProvider,
      Provider<AsyncChatNotificationPresenter> presenterProvider,
      Provider<NotificationBadgeCountHandler> notificationBadgeCountHandlerProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<ReactNativeCurrentSceneNameProxy> reactNativeCurrentSceneNameProxyProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null provider goes
    // unnoticed until get() calls it.
    assert appForegroundCheckerProvider != null;
    this.appForegroundCheckerProvider = appForegroundCheckerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert notificationBadgeCountHandlerProvider != null;
    this.notificationBadgeCountHandlerProvider = notificationBadgeCountHandlerProvider;
    assert analyticsDispatcherProvider != null;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    assert reactNativeCurrentSceneNameProxyProvider != null;
    this.reactNativeCurrentSceneNameProxyProvider = reactNativeCurrentSceneNameProxyProvider;
  }

  /**
   * Each call builds a new handler; whether dependencies are shared across handlers depends on the
   * providers, since get() is called on every one of them each time.
   */
  @Override
  public AsyncChatNotificationHandler get() {  
    // Argument order must match the handler constructor: foreground checker, presenter, badge
    // handler, dispatcher, scene-name proxy.
    return new AsyncChatNotificationHandler(
        appForegroundCheckerProvider.get(), presenterProvider.get(), notificationBadgeCountHandlerProvider.get(), analyticsDispatcherProvider.get(), reactNativeCurrentSceneNameProxyProvider.get());
  }

  /**
   * Returns the factory typed as Factory, so callers depend on the interface rather than this
   * class.
   */
  public static Factory<AsyncChatNotificationHandler> create(
      Provider<AppForegroundChecker> appForegroundCheckerProvider,
      Provider<AsyncChatNotificationPresenter> presenterProvider,
      Provider<NotificationBadgeCountHandler> notificationBadgeCountHandlerProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<ReactNativeCurrentSceneNameProxy> reactNativeCurrentSceneNameProxyProvider) {  
    return new AsyncChatNotificationHandler_Factory(appForegroundCheckerProvider, presenterProvider, notificationBadgeCountHandlerProvider, analyticsDispatcherProvider, reactNativeCurrentSceneNameProxyProvider);
  }
}
