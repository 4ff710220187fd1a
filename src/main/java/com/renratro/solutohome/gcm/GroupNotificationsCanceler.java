/*
 * Cancels the app's active status-bar notifications whose group key contains a given group name.
 * Below Android M it only logs, because NotificationManager.getActiveNotifications() needs API 23.
 * Otherwise it lists the active notifications, keeps the matching ones and cancels each by id. Any
 * failure is logged together with the group name instead of being thrown.
 */
package com.renratro.solutohome.gcm;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import com.renratro.diframework.ForApplication;
import com.googlecode.ralnotor.Callable1;
import com.googlecode.ralnotor.Sequences;
import com.googlecode.ralnotor.predicates.LogicalPredicate;
import com.dramelin.exceptionEnrichment.ExtraData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GroupNotificationsCanceler {
    private static final Logger logger = LoggerFactory.getLogger(GroupNotificationsCanceler.class);

    private Context mContext;

    public GroupNotificationsCanceler(@ForApplication Context context){
        mContext = context;
    }

    public void cancelAllNotificationsForGroup(final String groupName){
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            logger.info(String.format("device OS version is lower than %d so we won't" +
                    "clear all notifications for group: " + groupName, Build.VERSION_CODES.M));
        }else {
            final NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            try{
                Sequences.sequence(notificationManager.getActiveNotifications())
                        .filter(new LogicalPredicate<StatusBarNotification>() {
                            @Override
                            public boolean matches(StatusBarNotification notification) {
                                // contains() matches substrings, so the name "chat" also matches a
                                // group key containing "groupchat".
                                return notification.getGroupKey().contains(groupName);
                            }
                        })
                        .map(new Callable1<StatusBarNotification, Void>() {
                            @Override
                            public Void call(StatusBarNotification notification) throws Exception {
                                // cancel(id) passes no tag, so it targets the notification posted
                                // with this id and a null tag. map is used only for this side
                                // effect, and realise() at the end forces the lazy sequence so the
                                // cancels actually run.
                                notificationManager.cancel(notification.getId());
                                return null;
                            }
                        }).realise();
            }catch(Throwable t){
                // Catching Throwable keeps any notification failure from reaching the caller.
                logger.warn("exception occurred while trying to clear active notifications", ExtraData.enrichedException(t,
                        ExtraData.create().with("groupName", groupName)));
            }
        }
    }
}
