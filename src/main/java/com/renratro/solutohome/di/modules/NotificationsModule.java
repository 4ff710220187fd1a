/*
 * Provides the system NotificationManager and the list of notification badge calculators. Both
 * methods are package-private and are called from generated factories such as
 * NotificationsModule_ProvideNotificationBadgeCalculatorsFactory.
 */
package com.renratro.solutohome.di.modules;

import android.app.NotificationManager;
import android.content.Context;

import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.gcm.badgeCalculators.AsyncChatNotificationBadgeCalculator;
import com.renratro.solutohome.gcm.badgeCalculators.ChatNotificationBadgeCalculator;
import com.renratro.solutohome.gcm.badgeCalculators.ConversationNotificationBadgeCalculator;
import com.renratro.solutohome.gcm.badgeCalculators.NotificationBadgeCalculator;

import java.util.Arrays;
import java.util.List;

public class NotificationsModule {
	NotificationManager provideNotificationManager(@ForApplication Context applicationContext) {
		return (NotificationManager) applicationContext
				.getSystemService(
						Context.NOTIFICATION_SERVICE);
	}

	List<NotificationBadgeCalculator> provideNotificationBadgeCalculators(
            AsyncChatNotificationBadgeCalculator asyncChatNotificationBadgeCalculator,
            ChatNotificationBadgeCalculator chatNotificationBadgeCalculator,
            ConversationNotificationBadgeCalculator conversationNotificationBadgeCalculator) {
		// Arrays.asList gives a fixed-size list in the order async chat, chat, conversation;
		// calling add or remove on it throws UnsupportedOperationException.
		return Arrays.<NotificationBadgeCalculator>asList(asyncChatNotificationBadgeCalculator, chatNotificationBadgeCalculator, conversationNotificationBadgeCalculator);
	}
}
