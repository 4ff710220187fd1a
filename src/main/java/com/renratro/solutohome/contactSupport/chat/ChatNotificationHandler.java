/*
 * Handles an incoming chat push message. The JSON under the "Data" extra is parsed into a
 * ChatNotification, and a "ChatNotification_Received" event is sent first. A system notification
 * follows only when the app is not in the foreground: the headline is checked,
 * ChatNotificationPresenter displays it, the badge count is bumped if enabled, and
 * "ChatNotification_Presented" is sent. Because the received event goes out before any check, it
 * is recorded even if a later step throws.
 */
package com.renratro.solutohome.contactSupport.chat;

import android.os.Bundle;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.solutohome.gcm.AppForegroundChecker;
import com.renratro.solutohome.gcm.GcmRequestHandler;
import com.renratro.solutohome.gcm.NotificationBadgeCountHandler;
import com.google.gson.Gson;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import javax.inject.Inject;

public class ChatNotificationHandler implements GcmRequestHandler {
    private static final Logger logger = LoggerFactory.getLogger(ChatNotificationHandler.class);
    private final ChatNotificationPresenter mPresenter;
    private final NotificationBadgeCountHandler mNotificationBadgeCountHandler;
    private final AnalyticsDispatcher mAnalyticsDispatcher;
    private AppForegroundChecker mAppForegroundChecker;

    @Inject
    public ChatNotificationHandler(AppForegroundChecker appForegroundChecker,
                                   ChatNotificationPresenter presenter,
                                   NotificationBadgeCountHandler notificationBadgeCountHandler,
                                   AnalyticsDispatcher analyticsDispatcher) {
        mAppForegroundChecker = appForegroundChecker;
        mPresenter = presenter;
        mNotificationBadgeCountHandler = notificationBadgeCountHandler;
        mAnalyticsDispatcher = analyticsDispatcher;
    }

    @Override
    public void handleRequest(Bundle extras) {

        logger.info("got an incoming chat notification gcm");
        String notificationJson = extras.getString("Data");
        // A new Gson instance is built per message, and the JSON fields are mapped onto
        // ChatNotification fields by name.
        ChatNotification chatNotification = parseNotification(notificationJson);

        ChatNotificationAnalytics
                .
                        from(mAnalyticsDispatcher)
                .
                        withChatNotificationExtra(chatNotification)
                .
                        dispatch("ChatNotification_Received");

        // The foreground check comes after the received event, so a message arriving while the app
        // is open is counted but produces no system notification.
        if (mAppForegroundChecker.isAppOnForeground()) {
            logger.info("app is in foreground so aborting notification");
        } else {
            logger.info("going to show chat notification");
            // A missing or empty Headline throws IllegalArgumentException out of handleRequest
            // before anything is displayed or the badge count changes.
            if(chatNotification.Headline == null || chatNotification.Headline.isEmpty()){
                throw new IllegalArgumentException("chat notification must have an headline");
            }
            mPresenter.display(chatNotification);

            // The badge is only touched on the display path and only when the badge handler
            // reports it as enabled.
            if (mNotificationBadgeCountHandler.isBadgeCountEnabled()) {
                mNotificationBadgeCountHandler.updateBadgeCount();
            }

            // The presented event is sent only after display and the badge update return, so it is
            // skipped if either throws.
            ChatNotificationAnalytics
                    .
                            from(mAnalyticsDispatcher)
                    .
                            withChatNotificationExtra(chatNotification)
                    .
                            dispatch("ChatNotification_Presented");
        }
    }

    private ChatNotification parseNotification(String json) {
        Gson g = new Gson();
        return g.fromJson(json, ChatNotification.class);
    }
}
