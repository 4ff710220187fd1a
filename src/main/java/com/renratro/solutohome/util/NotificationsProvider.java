/*
 * Looks up the app's currently shown status-bar notifications and keeps those whose id is in a
 * given list and whose group key matches a given group id, returning them in a new list in the
 * manager's order.
 */
package com.renratro.solutohome.util;

import android.app.NotificationManager;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;
import java.util.List;

public class NotificationsProvider {

    private NotificationManager mNotificationManager;


    public NotificationsProvider(NotificationManager notificationManager) {
        mNotificationManager = notificationManager;
    }

    /**
     * Returns an empty list, never null, below Android M, since
     * NotificationManager.getActiveNotifications exists only from API 23. Example: ids [1,2] and
     * group "g" keep notification 2 in group "g", but drop id 3 in "g" and id 1 in another group.
     */
    public List<StatusBarNotification> getActiveNotificationsByGroup(String groupId, List<Integer> includedIds) {
        List<StatusBarNotification> groupedNotifications =
                new ArrayList<>();
        // Only return notifications if OS supports grouping or else it would return an empty list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            StatusBarNotification[] activeNotifications = mNotificationManager.
                    getActiveNotifications();
            for (StatusBarNotification sbn : activeNotifications) {
                if (includedIds.contains(sbn.getId())) {
                    // Calling equals on groupId handles notifications with no group, whose null
                    // key never matches.
                    if (groupId.equals(sbn.getNotification().getGroup())) {
                        groupedNotifications.add(sbn);
                    }
                }
            }
        }
        return groupedNotifications;
    }
}
