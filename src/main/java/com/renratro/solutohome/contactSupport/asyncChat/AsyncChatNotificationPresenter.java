/*
 * Shows async chat messages as one grouped summary notification: display() builds click and
 * dismiss PendingIntents, tagged with event names and aimed at AsyncChatNotificationReceiver, then
 * posts a summary in asyncChatNotificationGroup under the fixed id -4000. The summary's text and
 * inbox lines come from the chat notifications already active in that group, so each new message
 * rebuilds the summary from current state rather than keeping its own counter. Icons come from
 * AsyncChatNotificationIconGetter, and sound and vibration are added to every summary.
 */
package com.renratro.solutohome.contactSupport.asyncChat;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.service.notification.StatusBarNotification;
import android.support.v4.app.NotificationCompat;

import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.R;
import com.renratro.solutohome.contactSupport.contactSupportNotifications.InboxStyleGroupNotificationGetter;
import com.renratro.solutohome.contactSupport.contactSupportNotifications.PendingIntentGetter;
import com.renratro.solutohome.gcm.NotificationCounter;
import com.renratro.solutohome.gcm.NotificationPresenterBuilder;
import com.renratro.solutohome.util.NotificationsProvider;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class AsyncChatNotificationPresenter {
  /**
   * Android vibration pattern in milliseconds: wait 1000, then vibrate 1000.
   */
  private final long[] notificationVibration = {1000L, 1000L};

  /**
   * Default notification sound, resolved once per presenter.
   */
  private final Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

  private Context mContext;
  private NotificationManager mNotificationManager;
  private NotificationsProvider mNotificationsProvider;
  private PendingIntentGetter mPendingIntentGetter;

  public AsyncChatNotificationPresenter(@ForApplication Context context,
                                        NotificationManager notificationManager,
                                        NotificationsProvider notificationsProvider,
                                        PendingIntentGetter pendingIntentGetter) {
    mContext = context;
    mNotificationManager = notificationManager;
    mNotificationsProvider = notificationsProvider;
    mPendingIntentGetter = pendingIntentGetter;
  }

  /**
   * Both intents are built from the same notification and differ only by event name, so click and
   * dismiss are told apart by that string.
   */
  public void display(AsyncChatNotification chatNotification) {
    PendingIntent clickedPendingIntent = mPendingIntentGetter.getPendingIntent(
      chatNotification,
      AsyncChatNotificationReceiver.class,
      "Support_Session_Messaging_Notification_PreviewClick");

    PendingIntent dismissedPendingIntent = mPendingIntentGetter.getPendingIntent(
      chatNotification,
      AsyncChatNotificationReceiver.class,
      "Support_Session_Messaging_Notification_Dismiss");

    displaySummaryNotification(clickedPendingIntent, dismissedPendingIntent, chatNotification.Headline, chatNotification.Message, chatNotification.TechImageUrl);
  }

  private void displayNotification(PendingIntent clickedPendingIntent, PendingIntent dismissedPendingIntent, AsyncChatNotification chatNotification) {
    NotificationCompat.Builder notificationBuilder = getChatNotificationBuilder(
      clickedPendingIntent,
      dismissedPendingIntent,
      chatNotification.Headline,
      chatNotification.Message,
      chatNotification.TechImageUrl)
        .setSortKey(chatNotification.Timestamp);

    Notification notification = notificationBuilder.build();

    mNotificationManager.notify(getChatNotificationId(chatNotification), notification);
  }

  private void displaySummaryNotification(PendingIntent clickedPendingIntent, PendingIntent dismissedPendingIntent, String summaryTitle, String message, String largeIconUrl) {
    // Reads the group's active notifications, passing -4000, the summary's own id, to the
    // provider.
    List<StatusBarNotification> groupedNotifications = getActiveChatNotifications();
    NotificationCompat.InboxStyle inbox = InboxStyleGroupNotificationGetter.getInboxStyleGroupedNotification(groupedNotifications, message, getSummaryText(groupedNotifications));

    // The count is read from the first active notification only; with none active it is 0 and the
    // summary shows the raw message, otherwise the text becomes the summary text, e.g. a count of
    // 2 gives "3 " followed by the new-messages string.
    int counter = groupedNotifications.isEmpty() ? 0 : NotificationCounter.getCount(groupedNotifications.get(0));

    NotificationCompat.Builder notificationBuilder = getChatNotificationBuilder(
      clickedPendingIntent,
      dismissedPendingIntent,
      summaryTitle,
      counter == 0 ? message : getSummaryText(groupedNotifications),
      largeIconUrl)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setGroupSummary(true)
        .setStyle(inbox);

    // Runs after the chain above, so its PRIORITY_MAX replaces the PRIORITY_DEFAULT set there.
    addPropertiesToNotification(notificationBuilder);

    Notification notification = notificationBuilder.build();
    // Reusing -4000 makes each call replace the previous summary instead of adding another.
    mNotificationManager.notify(-4000, notification);
  }

  private void addPropertiesToNotification(NotificationCompat.Builder notificationBuilder) {
    notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
    notificationBuilder.setSound(notificationSound);
    notificationBuilder.setVibrate(notificationVibration);
  }

  private NotificationCompat.Builder getChatNotificationBuilder(
    PendingIntent clickedPendingIntent,
    PendingIntent dismissedPendingIntent,
    String title,
    String text,
    String largeIconUrl) {

    // Every builder joins asyncChatNotificationGroup, the same group getActiveChatNotifications
    // reads back.
    return NotificationPresenterBuilder.getBuilder(clickedPendingIntent, dismissedPendingIntent, title, text, mContext)
      .setGroup("asyncChatNotificationGroup")
      .setLargeIcon(AsyncChatNotificationIconGetter.getLargeIcon(largeIconUrl, mContext));
  }

  private List<StatusBarNotification> getActiveChatNotifications() {
    return mNotificationsProvider
      .getActiveNotificationsByGroup("asyncChatNotificationGroup", Arrays.asList(-4000));
  }

  private String getSummaryText(List<StatusBarNotification> groupedNotifications) {
    int amountOfExistingNotification = groupedNotifications.isEmpty() ? 0 : NotificationCounter.getCount(groupedNotifications.get(0));

    // Adds one for the message being shown now; with no active notifications this yields 1.
    return String.format("%d %s",  amountOfExistingNotification + 1, mContext.getResources().getString(R.string.async_chat_notification_new_messages));
  }

  private int getChatNotificationId(AsyncChatNotification chatNotification) {
    return UUID.fromString(chatNotification.MessageID).hashCode();
  }
}
