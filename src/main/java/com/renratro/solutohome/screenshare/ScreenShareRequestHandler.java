/*
 * Decides how an incoming screen share request reaches the user. For any request type other than
 * the default "single_notification", startScreenShareActivity first drops requests that have
 * expired or whose session id matches the one stored in AppStorage. It then checks the keyguard.
 * When the screen is unlocked, it starts the ScreenShareNotificationHandler service right away.
 * When it is locked, it posts a tappable high priority notification that starts the same service,
 * and schedules an alarm for NotificationRemover to clear that notification after a configurable
 * timeout. On both paths the request travels as Gson JSON in the "Data" extra.
 */
package com.renratro.solutohome.screenshare;

import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.R;
import com.renratro.solutohome.gcm.NotificationRemover;
import com.renratro.solutohome.screenshare.notification.ScreenShareNotificationHandler;
import com.renratro.solutohome.storage.AppStorage;
import com.google.gson.Gson;
import com.dramelin.exceptionEnrichment.ExtraData;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScreenShareRequestHandler {

    private Context mContext;
    private ScreenShareNotificationProperties mNotificationProperties;
    private ConfigurationSet mConfigurationSet;
    private AppStorage mAppStorage;

    private static final Logger logger = LoggerFactory.getLogger(ScreenShareRequestHandler.class);

    public ScreenShareRequestHandler(ScreenShareNotificationProperties notificationProperties,
                                      ConfigurationSet configurationSet,
                                      AppStorage appStorage,
                                      @ForApplication Context context) {
        mNotificationProperties = notificationProperties;
        mContext = context;
        mConfigurationSet = configurationSet;
        mAppStorage = appStorage;
    }

    public void startScreenShareActivity(SessionRequest screenShareRequest, String triggerType) {
        // This configuration value chooses whether the expiry and duplicate checks run; a missing
        // key falls back to "single_notification", which skips them.
        String requestType = mConfigurationSet.getString("screen_share_request_type", "single_notification");

        // unixTimeStamp based validation will be used only when the screenshare request type is not "single notification".
        if (requestType == null || requestType.equals("single_notification")) {
            //continue
        } else {
            // Any exception in this block, such as a NullPointerException from a null
            // signedRequest or Payload, is logged and drops the request rather than letting it
            // through unchecked.
            try {
                if (isSessionExpired(screenShareRequest.signedRequest.Payload.ExpirationDate)) {
                    logger.warn("Received expired screen share request", ExtraData.create()
                            .with("unixTimeStamp", screenShareRequest.signedRequest.Payload.ExpirationDate)
                            .with("sessionId", screenShareRequest.signedRequest.Payload.SessionId)
                            .with("relayHost", screenShareRequest.relayHost));
                    return;
                }

                String currentSessionId = screenShareRequest.signedRequest.Payload.SessionId;
                // Compares the session id stored under this key with the incoming one. A match
                // means this session was already handled, so the request is ignored; otherwise the
                // new id is saved so a repeat of it is ignored next time.
                if (mAppStorage.get("screenShareRequestSessionId","screenShareRequestSessionId").equals(currentSessionId)) {
                    return;
                } else {
                    mAppStorage.put("screenShareRequestSessionId", currentSessionId);
                }
            } catch (Exception e){
                logger.error("Cannot retrieve Screen Share sessionId from request", e);
                return;
            }
        }

        // Whether the keyguard is showing decides the path: a locked device gets a notification
        // instead of an immediately started service.
        KeyguardManager km = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
        if (km.isKeyguardLocked()) {
            handleLockedScreen(screenShareRequest, requestType, triggerType);
        } else {
            Intent startScreenShareIntent = new Intent(mContext, ScreenShareNotificationHandler.class);
            // These three extras match those set in displayNotification, so the service receives
            // the same data on either path.
            startScreenShareIntent.putExtra("Data", new Gson().toJson(screenShareRequest));
            startScreenShareIntent.putExtra("RequestType", requestType);
            startScreenShareIntent.putExtra("TriggerType", triggerType);

            mContext.startService(startScreenShareIntent);
        }
    }

    private void handleLockedScreen(SessionRequest screenShareRequest, String requestType, String triggerType) {
        String text = mNotificationProperties.getNotificationText();
        String title = mNotificationProperties.getTitle();
        displayNotification(screenShareRequest, text, title, requestType, triggerType);
        SetTimeoutForNotification();
    }

    private void displayNotification(SessionRequest screenShareRequest, String text, String title, String requestType, String triggerType) {
        Intent clickIntent = new Intent(mContext, ScreenShareNotificationHandler.class);
        clickIntent.putExtra("Data", new Gson().toJson(screenShareRequest));
        clickIntent.putExtra("RequestType", requestType);
        clickIntent.putExtra("TriggerType", triggerType);
        // The fixed request code together with FLAG_UPDATE_CURRENT makes a later request reuse
        // this PendingIntent and overwrite its extras, so tapping the notification delivers the
        // most recent request.
        PendingIntent pendingClickIntent = PendingIntent.getService(mContext, -93578, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder displayBuilder = new NotificationCompat.Builder(mContext)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentIntent(pendingClickIntent)
                .setPriority(Notification.PRIORITY_MAX)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setColor(ContextCompat.getColor(mContext, R.color.notification_icon_bg))
                .setAutoCancel(true);

        Notification displayNotification = displayBuilder.build();

        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(mContext.NOTIFICATION_SERVICE);
        // Posting with the same fixed id means each new locked-screen request replaces the
        // previous notification instead of adding another; SetTimeoutForNotification hands this id
        // to NotificationRemover.
        notificationManager.notify(-93578, displayNotification);
    }

    private void SetTimeoutForNotification() {
        AlarmManager aManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        Intent removerIntent = new Intent(mContext, NotificationRemover.class);
        removerIntent.putExtra("NotificationIntentID", -93578);
        // The timeout is in seconds, default 120; for example, 120 becomes 120 * 1000 = 120000 ms
        // added to the current wall clock time below.
        int timeOut = mConfigurationSet.getInt("screenshare_notification_timeout_sec", 120);
        // FLAG_CANCEL_CURRENT cancels any existing matching PendingIntent before a new one is
        // created with the current extras.
        PendingIntent removerPendingIntent = PendingIntent.getService(mContext, 0, removerIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        // RTC_WAKEUP measures against wall clock time and wakes the device if it is asleep when
        // the alarm goes off.
        aManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + timeOut * 1000, removerPendingIntent);
    }

    /**
     * The value is compared against epoch milliseconds, and zero or negative means no expiry. For
     * example, 1000 with the current time far later returns true, while 0 returns false at any
     * time.
     */
    private boolean isSessionExpired(long expirationDateInMilliseconds) {
        Date nowUtc = new Date();
        return expirationDateInMilliseconds > 0 && expirationDateInMilliseconds < nowUtc.getTime();
    }
}
