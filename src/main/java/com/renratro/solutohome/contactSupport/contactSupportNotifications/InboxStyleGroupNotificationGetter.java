/*
 * Builds an inbox-style notification body that merges the text lines of notifications already
 * shown with one new message. Each notification's EXTRA_TEXT_LINES are appended in list order,
 * then the new message becomes the last line and the summary text is set.
 */
package com.renratro.solutohome.contactSupport.contactSupportNotifications;

import android.app.Notification;
import android.service.notification.StatusBarNotification;
import android.support.v4.app.NotificationCompat;

import java.util.List;

public class InboxStyleGroupNotificationGetter {
    public static NotificationCompat.InboxStyle getInboxStyleGroupedNotification(
            List<StatusBarNotification> groupedNotifications,
            String message,
            String summaryText) {
        NotificationCompat.InboxStyle inbox = new NotificationCompat.InboxStyle();
        for (StatusBarNotification activeSbn : groupedNotifications) {
            CharSequence[] lines = (CharSequence[]) activeSbn.getNotification().extras.get(Notification.EXTRA_TEXT_LINES);
            // Notifications posted without inbox lines add nothing, so a missing extra is skipped.
            if (lines != null) {
                for (CharSequence line : lines) {
                    inbox.addLine(line);
                }
            }
        }
        inbox.addLine(message);
        inbox.setSummaryText(summaryText);
        return inbox;
    }
}
