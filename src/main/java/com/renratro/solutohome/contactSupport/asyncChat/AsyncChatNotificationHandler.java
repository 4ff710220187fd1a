/*
 * Handles an incoming async chat GCM request: it parses the JSON under the bundle's Data key into
 * an AsyncChatNotification, reports its receipt, and then decides whether to show it. The
 * notification is suppressed only when the app is in the foreground on the timeline scene;
 * otherwise the presenter displays it, the badge count is updated if enabled, and an IsPresented
 * event records whether the app was in the foreground or background.
 */
package com.renratro.solutohome.contactSupport.asyncChat;

import android.os.Bundle;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.solutohome.gcm.AppForegroundChecker;
import com.renratro.solutohome.gcm.GcmRequestHandler;
import com.renratro.solutohome.gcm.NotificationBadgeCountHandler;
import com.renratro.solutohome.util.ReactNativeCurrentSceneNameProxy;
import com.google.gson.Gson;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AsyncChatNotificationHandler implements GcmRequestHandler {
  private final static Logger logger = LoggerFactory.getLogger(AsyncChatNotificationHandler.class);

  private final AsyncChatNotificationPresenter mPresenter;
  private final NotificationBadgeCountHandler mNotificationBadgeCountHandler;
  private final AnalyticsDispatcher mAnalyticsDispatcher;
  private final ReactNativeCurrentSceneNameProxy mReactNativeCurrentSceneNameProxy;
  private AppForegroundChecker mAppForegroundChecker;

  public AsyncChatNotificationHandler(
    AppForegroundChecker appForegroundChecker,
    AsyncChatNotificationPresenter presenter,
    NotificationBadgeCountHandler notificationBadgeCountHandler,
    AnalyticsDispatcher analyticsDispatcher,
    ReactNativeCurrentSceneNameProxy reactNativeCurrentSceneNameProxy) {
    mAppForegroundChecker = appForegroundChecker;
    mPresenter = presenter;
    mNotificationBadgeCountHandler = notificationBadgeCountHandler;
    mAnalyticsDispatcher = analyticsDispatcher;
    mReactNativeCurrentSceneNameProxy = reactNativeCurrentSceneNameProxy;
  }

  @Override
  public void handleRequest(Bundle extras) {
    logger.info("got an incoming async chat notification gcm");

    // The Data extra must hold the notification JSON; Gson maps its fields by name onto
    // AsyncChatNotification.
    String notificationJson = extras.getString("Data");
    AsyncChatNotification chatNotification = parseNotification(notificationJson);

    // The received event is sent before any checks, so it is reported even when the notification
    // is later suppressed or rejected for a missing headline.
    AsyncChatNotificationAnalytics
      .from(mAnalyticsDispatcher)
      .withChatNotificationExtra(chatNotification)
      .dispatch("Support_Session_Messaging_Notification_Received");

    boolean appIsOnForeground = mAppForegroundChecker.isAppOnForeground();
    // The scene name is fetched only when the app is in the foreground, because && short-circuits;
    // the comparison ignores case, so Timeline or TIMELINE also suppress the notification.
    if (appIsOnForeground && mReactNativeCurrentSceneNameProxy.getReactNativeCurrentSceneName().equalsIgnoreCase("timeline")) {
      logger.info("app is in foreground on timeline page so aborting notification");
      AsyncChatNotificationAnalytics
        .from(mAnalyticsDispatcher)
        .withChatNotificationExtra(chatNotification)
        .withExtra("IsPresented", false)
        .withExtra("Reason", "AppOnTimelinePage")
        .dispatch("Support_Session_Messaging_Notification_IsPresented");
    } else {
      logger.info("app in background or not on timeline page - going to show async chat notification");

      // Validation happens only on the display path: a suppressed notification without a headline
      // passes silently, while one about to be shown throws before the presenter or badge is
      // touched.
      if (chatNotification.Headline == null || chatNotification.Headline.isEmpty()) {
        throw new IllegalArgumentException("async chat notification must have an headline");
      }

      mPresenter.display(chatNotification);

      // The badge is updated only for notifications that were actually displayed.
      if (mNotificationBadgeCountHandler.isBadgeCountEnabled()) {
        mNotificationBadgeCountHandler.updateBadgeCount();
      }

      if (appIsOnForeground) {
        logger.info("app is in foreground but not on timeline page - notification was presented");
        AsyncChatNotificationAnalytics
          .from(mAnalyticsDispatcher)
          .withChatNotificationExtra(chatNotification)
          .withExtra("IsPresented", true)
          .withExtra("Reason", "AppNotOnTimelinePage")
          .dispatch("Support_Session_Messaging_Notification_IsPresented");
      } else {
        logger.info("app is in background - notification was presented");
        AsyncChatNotificationAnalytics
          .from(mAnalyticsDispatcher)
          .withChatNotificationExtra(chatNotification)
          .withExtra("IsPresented", true)
          .withExtra("Reason", "AppInBackground")
          .dispatch("Support_Session_Messaging_Notification_IsPresented");
      }
    }
  }

  /**
   * A new Gson is created per call; for a null or empty json string fromJson returns null rather
   * than throwing.
   */
  private AsyncChatNotification parseNotification(String json) {
    return new Gson().fromJson(json, AsyncChatNotification.class);
  }
}
