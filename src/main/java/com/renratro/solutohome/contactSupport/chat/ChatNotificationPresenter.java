/*
 * Turns a ChatNotification into an Android system notification. display builds click and dismiss
 * PendingIntents tied to ChatNotificationReceiver, then the "chatnotifications_grouping_enabled"
 * key picks one of two paths. One path posts a single notification whose id comes from the chat
 * line. The other posts a group summary with the fixed id -1000 that folds the group's active
 * notifications into an inbox style with a running count. Both paths share one builder helper, and
 * the popup, sound and vibration keys add priority, sound and vibration.
 */
package com.renratro.solutohome.contactSupport.chat;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.service.notification.StatusBarNotification;
import android.support.v4.app.NotificationCompat;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.R;
import com.renratro.solutohome.contactSupport.contactSupportNotifications.InboxStyleGroupNotificationGetter;
import com.renratro.solutohome.contactSupport.contactSupportNotifications.PendingIntentGetter;
import com.renratro.solutohome.gcm.NotificationCounter;
import com.renratro.solutohome.gcm.NotificationPresenterBuilder;
import com.renratro.solutohome.util.NotificationsProvider;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class ChatNotificationPresenter {
    private Context mContext;
    private ConfigurationSet mConfigurationSet;
    private NotificationManager mNotificationManager;
    /**
     * Android reads this pattern in milliseconds: wait 1000, then vibrate 1000.
     */
    private final long[] notificationVibration = {1000,1000};
    private final Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    private PendingIntentGetter mPendingIntentGetter;
    private NotificationsProvider mNotificationsProvider;

    @Inject
    public ChatNotificationPresenter(@ForApplication Context context,
                                     ConfigurationSet configurationSet,
                                     NotificationManager notificationManager,
                                     NotificationsProvider notificationsProvider,
                                     PendingIntentGetter pendingIntentGetter) {
        mContext = context;
        mConfigurationSet = configurationSet;
        mNotificationManager = notificationManager;
        mNotificationsProvider = notificationsProvider;
        mPendingIntentGetter = pendingIntentGetter;
    }

    public void display(ChatNotification chatNotification) {
        // The third argument is the event name that ChatNotificationReceiver compares its intent
        // action against, so these strings must match the ones it checks.
        PendingIntent clickedPendingIntent = mPendingIntentGetter.getPendingIntent(chatNotification, ChatNotificationReceiver.class, "ChatNotification_Clicked");
        PendingIntent dismissedPendingIntent = mPendingIntentGetter.getPendingIntent(chatNotification, ChatNotificationReceiver.class, "ChatNotification_Dismissed");
        if(mConfigurationSet.getBoolean("chatnotifications_grouping_enabled",false)){
            displaySummaryNotification(clickedPendingIntent, dismissedPendingIntent, chatNotification.Headline, chatNotification.Message);
        }
        else {
            displayNotification(clickedPendingIntent, dismissedPendingIntent, chatNotification);
        }
    }

    private void displayNotification(PendingIntent clickedPendingIntent, PendingIntent dismissedPendingIntent, ChatNotification chatNotification) {
        // The sort key is the ChatLineId string, so ordering inside the group is lexicographic:
        // "10" sorts before "9".
        NotificationCompat.Builder notificationBuilder = getChatNotificationBuilder(clickedPendingIntent, dismissedPendingIntent, chatNotification.Headline, chatNotification.Message).setSortKey(chatNotification.ChatLineId);
        if(!mConfigurationSet.getBoolean("chatnotifications_grouping_enabled",false))
            addPropertiesByConfigurationToNotification(notificationBuilder);
        Notification notification = notificationBuilder.build();
        // Posting again with an id already in use replaces that notification, so repeated messages
        // for the same chat line collapse into one entry.
        mNotificationManager.notify(getChatNotificationId(chatNotification), notification);
    }

    private void displaySummaryNotification(PendingIntent clickedPendingIntent, PendingIntent dismissedPendingIntent, String summaryTitle, String message) {
        List<StatusBarNotification> groupedNotifications = getActiveChatNotifications();
        NotificationCompat.InboxStyle inbox = InboxStyleGroupNotificationGetter.getInboxStyleGroupedNotification(groupedNotifications, message, getSummaryText(groupedNotifications));
        // The count comes from the first listed notification. For example, a count of 3 makes the
        // summary text "4" plus the new-messages string, because getSummaryText adds one. An empty
        // list gives 0, and the plain message is shown instead.
        int counter = groupedNotifications.isEmpty() ? 0 : NotificationCounter.getCount(groupedNotifications.get(0));
        NotificationCompat.Builder notificationBuilder = getChatNotificationBuilder(clickedPendingIntent, dismissedPendingIntent, summaryTitle, counter != 0 ? getSummaryText(groupedNotifications) : message)
                                                                        .setPriority(Notification.PRIORITY_DEFAULT)
                                                                        .setGroupSummary(true)
                                                                        .setStyle(inbox);
        // Alert settings go on the summary, which is the only notification posted on the grouping
        // path.
        addPropertiesByConfigurationToNotification(notificationBuilder);
        Notification notification = notificationBuilder.build();
        // The fixed id -1000 means each grouped message replaces the previous summary instead of
        // stacking.
        mNotificationManager.notify(-1000, notification);
    }

    private void addPropertiesByConfigurationToNotification(NotificationCompat.Builder notificationBuilder) {
        if (mConfigurationSet.getBoolean("chatnotifications_previewpopup_enabled", false)) { // should notification be presented as popup
            notificationBuilder.setPriority(Notification.PRIORITY_MAX);
        }
        if (mConfigurationSet.getBoolean("chatnotifications_sound_enabled", false)) { // should notification produce sound
            notificationBuilder.setSound(notificationSound);
        }
        if (mConfigurationSet.getBoolean("chatnotifications_vibration_enabled", false)) { // should notification vibrate
            notificationBuilder.setVibrate(notificationVibration);
        }
    }

    private NotificationCompat.Builder getChatNotificationBuilder(PendingIntent clickedPendingIntent, PendingIntent dismissedPendingIntent, String title, String text) {
        // Every chat notification, single or summary, joins "chatNotificationGroup", which is the
        // group name getActiveChatNotifications queries.
        return NotificationPresenterBuilder.getBuilder(clickedPendingIntent, dismissedPendingIntent, title, text, mContext).setGroup("chatNotificationGroup").setLargeIcon(ChatNotificationIconHolder.getIcon(mContext));
    }

    private List<StatusBarNotification> getActiveChatNotifications() {
        return mNotificationsProvider.getActiveNotificationsByGroup("chatNotificationGroup", Arrays.asList(-1000));
    }

    private String getSummaryText(List<StatusBarNotification> groupedNotifications) {
        // For example, an empty list gives 0 + 1, so the text is "1 " followed by the new-messages
        // string.
        return String.format("%d %s", (groupedNotifications.isEmpty() ? 0 : NotificationCounter.getCount(groupedNotifications.get(0))) + 1, mContext.getResources().getString(R.string.chat_notification_new_messages));
    }

    private int getChatNotificationId(ChatNotification chatNotification) {
        // Type must be non-null or equals throws. A "SessionEnded" type always maps to -2000, so
        // session-ended notices replace one another. Otherwise ChatLineId "57" gives id 57, a
        // non-numeric id makes Integer.parseInt throw NumberFormatException, and a null id gives
        // 0.
        return chatNotification.Type.equals("SessionEnded") ? -2000 : (chatNotification.ChatLineId != null) ? Integer.parseInt(chatNotification.ChatLineId) : 0;
    }
}
