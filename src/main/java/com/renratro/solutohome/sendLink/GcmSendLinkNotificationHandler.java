/*
 * Handles a push request carrying a link. The bundle's "Data" JSON is parsed into a url, headline
 * and message, and a high-priority notification is posted that opens the url in a viewer when
 * tapped. Each notification gets a random request code, used for its PendingIntent and as its
 * notification id, so successive links show as separate notifications. Failures while posting are
 * logged, not thrown.
 */
package com.renratro.solutohome.sendLink;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.R;
import com.renratro.solutohome.gcm.GcmRequestHandler;
import com.google.gson.Gson;

import java.security.SecureRandom;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GcmSendLinkNotificationHandler implements GcmRequestHandler {
    private static final Logger logger = LoggerFactory.getLogger(GcmSendLinkNotificationHandler.class);
    private final AnalyticsDispatcher mAnalyticsDispatcher;
    private Context mContext;

    public GcmSendLinkNotificationHandler(@ForApplication Context context, AnalyticsDispatcher analyticsDispatcher) {
        mContext = context;
        mAnalyticsDispatcher = analyticsDispatcher;
    }

    @Override
    public void handleRequest(Bundle bundle) {
        // A missing or malformed "Data" fails here, outside the try block in sendNotification.
        SendLinkNotificationModel sendLinkInfo = new Gson().fromJson(bundle.getString("Data"), SendLinkNotificationModel.class);
        logger.info("received send link request for: " + sendLinkInfo.url);
        sendNotification(mContext, sendLinkInfo.url, sendLinkInfo.headline, sendLinkInfo.message);
    }

    public void sendNotification(Context context, String url, String headline, String message) {
        try {
            logger.info("starting to show send link notification to client");
            SecureRandom random = new SecureRandom();
            // The value lies between 0 and Integer.MAX_VALUE - 1. Distinct codes keep
            // PendingIntents apart, so FLAG_UPDATE_CURRENT does not rewrite an earlier
            // notification's url unless two codes happen to collide.
            int requestCode = random.nextInt(Integer.MAX_VALUE);
            Intent openLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            PendingIntent openLinkPendingIntent = PendingIntent.getActivity(context, requestCode, openLinkIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification displayNotification = new NotificationCompat.Builder(context)
                    .setContentTitle(headline)
                    .setContentText(message)
                    .setSmallIcon(R.drawable.notification_icon)
                    .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                    .setContentIntent(openLinkPendingIntent)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .build();
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.notify(requestCode, displayNotification);

            // This is sent only after notify returns, so any earlier exception skips the event.
            AnalyticsBuilder.from(mAnalyticsDispatcher)
                    .dispatch("SendLinkNotification_Received");

            logger.info("finished successfully showing send link notification to client");
        } catch (Exception e) {
            logger.error("failed to show send link notification to client", e);
        }
    }
}
