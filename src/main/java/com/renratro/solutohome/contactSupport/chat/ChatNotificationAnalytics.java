/*
 * Attaches a chat notification's fields to an analytics event. from wraps a dispatcher, and
 * withChatNotificationExtra starts an AnalyticsBuilder. The builder is keyed by the notification's
 * ChatSessionKey and carries its type, session id and chat line id as extras, and the caller
 * finishes and dispatches it.
 */
package com.renratro.solutohome.contactSupport.chat;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsDispatcher;

import java.util.HashMap;

public class ChatNotificationAnalytics {
    private AnalyticsDispatcher mAnalyticsDispatcher;

    public ChatNotificationAnalytics(AnalyticsDispatcher analyticsDispatcher) {

        mAnalyticsDispatcher = analyticsDispatcher;
    }

    public static ChatNotificationAnalytics from(AnalyticsDispatcher analyticsDispatcher) {
        return new ChatNotificationAnalytics(analyticsDispatcher);
    }

    public AnalyticsBuilder withChatNotificationExtra(ChatNotification chatNotification) {
        return AnalyticsBuilder
                .from(mAnalyticsDispatcher)
                .withIdentity("ChatSessionId", chatNotification.ChatSessionKey)
                .withExtras(getAnalyticsExtras(chatNotification));

    }

    private HashMap<String, Object> getAnalyticsExtras(ChatNotification notification) {
        HashMap<String, Object> extrasHashMap = new HashMap<String, Object>();
        extrasHashMap.put("Type", notification.Type);
        extrasHashMap.put("LivePersonRTSessionID", notification.LivePersonRTSessionID);

        // ChatLineId is added only when it is non-null and non-empty, so events without a line id
        // simply lack that key, while Type and LivePersonRTSessionID are put even when null.
        if(notification.ChatLineId != null && !notification.ChatLineId.isEmpty())
            extrasHashMap.put("ChatLineId", notification.ChatLineId);

        return extrasHashMap;
    }
}
