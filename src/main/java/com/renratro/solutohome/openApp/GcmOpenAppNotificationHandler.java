/*
 * Turns an incoming push message into a status-bar notification that opens MainActivity when
 * tapped, then records a "Received" analytics event. handleRequest reads three string extras from
 * the bundle. "Data" is parsed as JSON into OpenAppNotificationModel, while "Headline" and
 * "Message" become the notification title and text. The application Context and the analytics
 * dispatcher are set at construction and are only read afterwards.
 */
package com.renratro.solutohome.openApp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.R;
import com.renratro.solutohome.gcm.GcmRequestHandler;
import com.renratro.solutohome.timeline.MainActivity;
import com.google.gson.Gson;

import java.security.SecureRandom;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Manages the logic needed to display an open app notification
 * for a gcm message
 */
public class GcmOpenAppNotificationHandler implements GcmRequestHandler {

    private static final Logger logger = LoggerFactory.getLogger(GcmOpenAppNotificationHandler.class);

    private final Context mContext;

    private final AnalyticsDispatcher mAnalyticsDispatcher;

    public GcmOpenAppNotificationHandler(
            @ForApplication Context context,
            AnalyticsDispatcher analyticsDispatcher
    ) {
        mContext = context;
        mAnalyticsDispatcher = analyticsDispatcher;
    }

    @Override
    public void handleRequest(Bundle extras) {
        // Every step runs inside one try block, so a missing bundle, malformed JSON, or a null
        // parse result (which fails when origin is read) ends in a logged error, with no
        // notification and no analytics event.
        try {
            String dataString = extras.getString("Data");
            Gson gson = new Gson();
            OpenAppNotificationModel openAppNotificationModel = gson.fromJson(dataString, OpenAppNotificationModel.class);

            // start main activity onContentIntent
            Intent mainActivityIntent = new Intent(mContext, MainActivity.class);

            // The origin and the raw JSON reach MainActivity only when the payload names an
            // origin; otherwise the activity starts with no extras.
            if (openAppNotificationModel.origin != null)
            {
                mainActivityIntent.putExtra("origin", openAppNotificationModel.origin);
                mainActivityIntent.putExtra("data", dataString);
            }

            // A new non-negative request code for each message keeps each PendingIntent distinct.
            // With flags 0 and a repeated code, Android would return the earlier PendingIntent
            // with its old extras.
            int notificationId = new SecureRandom().nextInt(Integer.MAX_VALUE);
            PendingIntent contentIntent = PendingIntent.getActivity(mContext, notificationId, mainActivityIntent, 0);

            String headline = extras.getString("Headline");
            String message = extras.getString("Message");


            Notification notification = new NotificationCompat.Builder(mContext)
                    .setSmallIcon(R.drawable.notification_icon)
                    .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                    .setContentTitle(headline)
                    .setContentText(message)
                    .setContentIntent(contentIntent)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .build();

            NotificationManager notificationManager = (NotificationManager)
                    mContext.getSystemService(Context.NOTIFICATION_SERVICE);

            // The tag and id are fixed, so each new open-app notification replaces one that is
            // still showing instead of stacking beside it.
            notificationManager.notify("openApp", 815225698, notification);

            // Runs only after notify returns normally, so a failure in building or posting the
            // notification also skips this event.
            AnalyticsBuilder.from(mAnalyticsDispatcher)
                    .createScoped("OpenAppNotification")
                .withExtra("Origin", openAppNotificationModel.origin)
                    .dispatch("Received");

        } catch (Exception ex) {
            logger.error("failed to show openApp notification to client", ex);
        }
    }
}
