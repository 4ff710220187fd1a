package com.renratro.solutohome.gcm.badgeCalculators;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.conversation.ConversationHistoryApi;
import com.renratro.solutohome.storage.AppStorage;

import javax.inject.Inject;

import rx.Observable;

/**
 * Counts the device's unread conversation (content) items, as the conversation history service
 * knows them. Counting is off when "notificationbadge_countingmethod" names another method, and a
 * device without an id has nothing to count yet.
 */
public class ConversationNotificationBadgeCalculator implements NotificationBadgeCalculator {
    static final String CONVERSATION_HISTORY_COUNTING_METHOD = "ConversationHistory";

    private final ConfigurationSet mConfigurationSet;
    private final ConversationHistoryApi mConversationHistoryApi;
    private final AppStorage mAppStorage;

    @Inject
    public ConversationNotificationBadgeCalculator(ConfigurationSet configurationSet, ConversationHistoryApi conversationHistoryApi, AppStorage appStorage) {
        mConfigurationSet = configurationSet;
        mConversationHistoryApi = conversationHistoryApi;
        mAppStorage = appStorage;
    }

    @Override
    public Observable<Integer> calculate() {
        String countingMethod = mConfigurationSet.getString("notificationbadge_countingmethod", CONVERSATION_HISTORY_COUNTING_METHOD);
        String deviceId = mAppStorage.get("deviceId", null);
        if (!CONVERSATION_HISTORY_COUNTING_METHOD.equalsIgnoreCase(countingMethod) || deviceId == null) {
            return Observable.just(0);
        }
        return mConversationHistoryApi.getUnreadCount(deviceId);
    }
}
