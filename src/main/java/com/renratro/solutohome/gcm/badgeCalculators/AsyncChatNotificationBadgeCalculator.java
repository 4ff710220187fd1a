package com.renratro.solutohome.gcm.badgeCalculators;

import android.app.NotificationManager;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.gcm.NotificationCounter;

import javax.inject.Inject;

import rx.Observable;

/**
 * Counts the messages held by the async chat summary notification (id -4000 in
 * "asyncChatNotificationGroup"). Chat badges share the "chatnotifications_badge_enabled" switch.
 */
public class AsyncChatNotificationBadgeCalculator implements NotificationBadgeCalculator {
    private final ConfigurationSet mConfigurationSet;
    private final NotificationManager mNotificationManager;

    @Inject
    public AsyncChatNotificationBadgeCalculator(ConfigurationSet configurationSet, NotificationManager notificationManager) {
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
            if (sbn.getId() == -4000 && "asyncChatNotificationGroup".equals(sbn.getNotification().getGroup())) {
                count += NotificationCounter.getCount(sbn);
            }
        }
        return Observable.just(count);
    }
}
