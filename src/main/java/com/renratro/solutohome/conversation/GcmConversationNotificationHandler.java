/*
 * Handles an incoming GCM message that carries a conversation notification as JSON in its "Data"
 * extra. handleRequest parses and validates the JSON, records the Received analytics event, has
 * the presenter show the notification, and refreshes the badge count when that feature is on, in
 * that order. Any throwable along the way stops the remaining steps and is logged with the device
 * id rather than rethrown.
 */
package com.renratro.solutohome.conversation;

import android.os.Bundle;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.solutohome.gcm.GcmRequestHandler;
import com.renratro.solutohome.gcm.NotificationBadgeCountHandler;
import com.renratro.solutohome.storage.AppStorage;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dramelin.exceptionEnrichment.ExtraData;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GcmConversationNotificationHandler implements GcmRequestHandler {
    private static final Logger logger = LoggerFactory.getLogger(GcmConversationNotificationHandler.class);
    private final ConversationNotificationPresenter mPresenter;
    private NotificationBadgeCountHandler mNotificationBadgeCountHandler;
    private final AnalyticsDispatcher mAnalyticsDispatcher;
    private AppStorage mAppStorage;

    @Inject
    public GcmConversationNotificationHandler(NotificationBadgeCountHandler notificationBadgeCountHandler, ConversationNotificationPresenter presenter, AnalyticsDispatcher analyticsDispatcher, AppStorage appStorage) {
        this.mNotificationBadgeCountHandler = notificationBadgeCountHandler;
        this.mPresenter = presenter;
        this.mAnalyticsDispatcher = analyticsDispatcher;
        mAppStorage = appStorage;
    }

    @Override
    public void handleRequest(final Bundle extras) {
        try {
            String notificationJson = extras.getString("Data");
            ConversationNotification conversationNotification = parseNotification(notificationJson);

            ConversationAnalyticsBuilder
                    .from(mAnalyticsDispatcher)
                    .withConversationNotificationInfo(conversationNotification)
                    .dispatch(ConversationNotificationEvents.Received);

            mPresenter.display(conversationNotification);

            if (mNotificationBadgeCountHandler.isBadgeCountEnabled()) {
                mNotificationBadgeCountHandler.updateBadgeCount();
            }

        } catch (Throwable e) {
            String deviceId = mAppStorage.get("deviceId", null);
            logger.error("failed to handle conversation notification", ExtraData.enrichedException(e, ExtraData.create().with("DeviceId", deviceId)));
        }
    }

    private ConversationNotification parseNotification(String notificationJson) throws Throwable {
        ConversationNotification conversationNotification;
        try {
            conversationNotification = new Gson().fromJson(notificationJson, ConversationNotification.class);
            // A notification without a Url is rejected before any analytics or display happens. A
            // null JSON string makes Gson return null, so this line throws a NullPointerException,
            // which handleRequest also catches.
            if (conversationNotification.Url == null) {
                throw new IllegalArgumentException("conversation notification has no url");
            }
            return conversationNotification;
        } catch (JsonSyntaxException e) {
            throw ExtraData.enrichedException(e, ExtraData.create().with("json", notificationJson));
        }
    }
}
