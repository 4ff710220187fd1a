package com.renratro.solutohome.gcm;

import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.renratro.solutohome.R;

/**
 * The common base of the app's content and chat notifications: title, text, app icon, a click
 * intent, a dismiss intent, and removal on click.
 */
public class NotificationPresenterBuilder {

    public static NotificationCompat.Builder getBuilder(PendingIntent clickIntent, PendingIntent dismissIntent, String title, String text, Context context) {
        return new NotificationCompat.Builder(context)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.drawable.notification_icon)
                .setColor(ContextCompat.getColor(context, R.color.notification_icon_bg))
                .setContentIntent(clickIntent)
                .setDeleteIntent(dismissIntent)
                .setAutoCancel(true);
    }
}
