/*
 * Starts an analytics event tagged with a conversation notification: the notification Id becomes
 * the "MessageId" identity, and its Type and Url become extras. The caller finishes the returned
 * builder, as the receiver and the GCM handler do with dispatch(event).
 */
package com.renratro.solutohome.conversation;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsDispatcher;

public class ConversationAnalyticsBuilder {

    private final AnalyticsDispatcher mDispatcher;

    public ConversationAnalyticsBuilder(AnalyticsDispatcher dispatcher) {
        mDispatcher = dispatcher;
    }

    public static ConversationAnalyticsBuilder from(AnalyticsDispatcher dispatcher) {
        return new ConversationAnalyticsBuilder(dispatcher);
    }

    public AnalyticsBuilder withConversationNotificationInfo(ConversationNotification notification) {
        return AnalyticsBuilder.from(mDispatcher)
                .withIdentity("MessageId", notification.Id)
                .withExtra("MessageType", notification.Type)
                .withExtra("Url", notification.Url);
    }
}
