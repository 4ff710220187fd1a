package com.renratro.solutohome.gcm;

import android.app.Notification;
import android.service.notification.StatusBarNotification;

/**
 * Counts the messages a posted group summary holds: one inbox line per message. A notification
 * without inbox lines counts 0.
 */
public class NotificationCounter {

    public static int getCount(StatusBarNotification statusBarNotification) {
        CharSequence[] lines = statusBarNotification.getNotification().extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
        return lines == null ? 0 : lines.length;
    }
}
