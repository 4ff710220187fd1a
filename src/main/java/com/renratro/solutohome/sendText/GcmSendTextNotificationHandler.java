/*
 * Handles a push request carrying a text message. The text comes from the bundle's "Message"
 * string and a message id from the "Data" JSON. A notification with a custom layout showing the
 * text is posted and opens MainActivity when tapped. Unlike the link handler, every text
 * notification uses the same tag and id, so a new message replaces the one still shown. Failures
 * while building or posting are logged rather than thrown.
 */
package com.renratro.solutohome.sendText;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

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

public class GcmSendTextNotificationHandler implements GcmRequestHandler {
    private static final Logger logger = LoggerFactory.getLogger(GcmSendTextNotificationHandler.class);
    private final AnalyticsDispatcher mAnalyticsDispatcher;
    public static final String MESSAGE_KEY = "Message";
    private Context mContext;
    /**
     * Paired with a constant tag in notify and reused for every message.
     */
    public static final int TEXT_MESSAGE_NOTIFICATION_ID = 810825612;

    public GcmSendTextNotificationHandler(@ForApplication Context context, AnalyticsDispatcher analyticsDispatcher) {
        mContext = context;
        mAnalyticsDispatcher = analyticsDispatcher;
    }

    @Override
    public void handleRequest(Bundle bundle) {
        String message = bundle.getString(MESSAGE_KEY);
        // The id is only logged. A missing or malformed "Data" fails here, before the try block in
        // sendNotification.
        SendTextNotificationModel sendTextNotificationModel = new Gson().fromJson(bundle.getString("Data"), SendTextNotificationModel.class);
        String messageId = sendTextNotificationModel.MessageID;
        logger.info("recieved text message from technician: " + messageId + ", " + message);
        sendNotification(message, messageId);
    }

    public void sendNotification(String message, String messageId) {
        try {
            NotificationManager mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

            SecureRandom random = new SecureRandom();
            // A random request code keeps each PendingIntent distinct; with flags 0, an existing
            // intent with the same code would be returned unchanged.
            int requestCode = random.nextInt(Integer.MAX_VALUE);
            Intent mainActivityIntent = new Intent(mContext, MainActivity.class);
            PendingIntent mainActivityPendingIntent = PendingIntent.getActivity(mContext, requestCode,
                    mainActivityIntent, 0);

            // The custom layout supplies the oval background, the icon and the message text.
            // setContent uses it in place of a title and text line.
            RemoteViews textContentView = new RemoteViews(mContext.getPackageName(), R.layout.custom_text_notification);
            textContentView.setImageViewResource(R.id.oval_image, R.drawable.notification_oval);
            textContentView.setImageViewResource(R.id.image, R.drawable.notification_icon);
            textContentView.setTextViewText(R.id.textView, message);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(mContext);
            notificationBuilder.setSmallIcon(R.drawable.notification_icon)
                    .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                    .setContent(textContentView)
                    .setContentIntent(mainActivityPendingIntent)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setAutoCancel(true);

            Notification sendTextNotification = notificationBuilder.build();

            // The tag and id are the same every time, so Android replaces the previous text
            // notification instead of stacking a new one.
            mNotificationManager.notify("dsds", TEXT_MESSAGE_NOTIFICATION_ID, sendTextNotification);

            // Sent only when notify succeeded.
            AnalyticsBuilder.from(mAnalyticsDispatcher)
                    .dispatch("SendTextNotification_Sent");
        } catch (Exception e) {
            logger.error("failed to show text notification to client", e);
        }
    }
}
