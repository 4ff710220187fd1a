/*
 * Posts a conversation notification to the system tray. display builds click and dismiss
 * PendingIntents through ConversationBroadcastReceiver and gets a base builder from
 * NotificationPresenterBuilder with the headline and message. It adds a big-picture style only
 * when an expanded preview URL is present and its image downloads. The image is fetched on the
 * calling thread, so display blocks until the download ends or fails.
 */
package com.renratro.solutohome.conversation;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.gcm.NotificationPresenterBuilder;

import javax.inject.Inject;

public class ConversationNotificationPresenter {
    private final Context mContext;
    public ExpandedImageRetriever expendedImageRetriever;

    @Inject
    public ConversationNotificationPresenter(@ForApplication Context context, ExpandedImageRetriever expendedImageRetriever) {
        this.mContext = context;
        this.expendedImageRetriever = expendedImageRetriever;
    }

    public void display(ConversationNotification notification) {
        PendingIntent pendingClickIntent = ConversationBroadcastReceiver.getPendingIntent(mContext, notification, ConversationNotificationEvents.Clicked);
        PendingIntent pendingDismissIntent = ConversationBroadcastReceiver.getPendingIntent(mContext, notification, ConversationNotificationEvents.Dismiss);
        final NotificationCompat.Builder displayBuilder = NotificationPresenterBuilder.getBuilder(pendingClickIntent, pendingDismissIntent,
                notification.Headline, notification.Message, mContext);

        if (!TextUtils.isEmpty(notification.ExpandedPreviewUrl))
            addExpandedStyle(displayBuilder, notification);

        Notification displayNotification = displayBuilder.build();
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification Id is the tag and 1 is the id, so a second notification with Id "a"
        // replaces the first on screen, while one with Id "b" appears beside it.
        notificationManager.notify(notification.Id, 1, displayNotification);
    }

    public void addExpandedStyle(NotificationCompat.Builder displayBuilder, ConversationNotification notification) {
        NotificationCompat.BigPictureStyle expandedStyle = new NotificationCompat.BigPictureStyle();
        expandedStyle.setBigContentTitle(notification.Headline);
        expandedStyle.setSummaryText(notification.Message);
        Bitmap expendedImage = expendedImageRetriever.getImage(notification.ExpandedPreviewUrl);
        // A failed download or an undecodable image gives null; the style is then left off and the
        // notification shows only in its collapsed form.
        if (expendedImage != null) {
            expandedStyle.bigPicture(expendedImage);
            displayBuilder.setStyle(expandedStyle);
        }

    }
}
