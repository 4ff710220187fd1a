package com.renratro.solutohome.gcm.badgeCalculators;

import android.app.NotificationManager;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.gcm.NotificationCounter;

import javax.inject.Inject;

import rx.Observable;

/**
 * Counts the chat messages still shown in "chatNotificationGroup": each message of the grouped
 * summary (id -1000) and each single chat line notification. The SessionEnded notice (id -2000)
 * is not a message and is not counted.
 */
public class ChatNotificationBadgeCalculator implements NotificationBadgeCalculator {
    private final ConfigurationSet mConfigurationSet;
    private final NotificationManager mNotificationManager;

    @Inject
    public ChatNotificationBadgeCalculator(ConfigurationSet configurationSet, NotificationManager notificationManager) {
        mConfigurationSet = configurationSet;
        mNotificationManager = notificationManager;
    }

    @Override
    public Observable<Integer> calculate() {
        // Active notifications can only be read from Android M on.
        if (!mConfigurationSet.getBoolean("chatnotifications_badge_enabled", false) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return Observable.just(0);
        }
        int count = 0;
        for (StatusBarNotification sbn : mNotificationManager.getActiveNotifications()) {
            if (!"chatNotificationGroup".equals(sbn.getNotification().getGroup()) || sbn.getId() == -2000) {
                continue;
            }
            count += sbn.getId() == -1000 ? NotificationCounter.getCount(sbn) : 1;
        }
        return Observable.just(count);
    }
}
