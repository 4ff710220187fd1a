/*
 * Receives the click and dismiss broadcasts set up for chat notifications. Its injected fields are
 * filled through the application's component, and it parses the notification JSON from the "Data"
 * extra. A click sends "ChatNotification_Clicked" and, when the app is not in the foreground,
 * opens MainActivity tagged as coming from a chat notification and cancels the chat group. A
 * dismiss only sends "ChatNotification_Dismissed". Exceptions are logged, enriched with details
 * from the intent, instead of being thrown.
 */
package com.renratro.solutohome.contactSupport.chat;

import android.content.Context;
import android.content.Intent;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.diframework.InjectingBroadcastReceiver;
import com.renratro.solutohome.DramelinHomeApp;
import com.renratro.solutohome.exceptions.ExtraDataCreator;
import com.renratro.solutohome.gcm.AppForegroundChecker;
import com.renratro.solutohome.gcm.GroupNotificationsCanceler;
import com.renratro.solutohome.timeline.MainActivity;
import com.google.gson.Gson;
import com.dramelin.exceptionEnrichment.ExtraData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import javax.inject.Inject;

public class ChatNotificationReceiver extends InjectingBroadcastReceiver {
    private static final Logger logger = LoggerFactory.getLogger(ChatNotificationReceiver.class);

    @Inject
    public AnalyticsDispatcher mAnalyticsDispatcher;

    @Inject
    public GroupNotificationsCanceler mNotificationsCanceler;

    @Inject
    public AppForegroundChecker mAppForegroundChecker;


    @Override
    protected void injectReceiver(Context context) {
        ((DramelinHomeApp) context.getApplicationContext()).getAppComponent().inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            super.onReceive(context, intent);

            String action = intent.getAction();
            if (!action.isEmpty() && !intent.getStringExtra("Data").isEmpty()) {
                ChatNotification chatNotification = new Gson().fromJson(intent.getStringExtra("Data"), ChatNotification.class);

                if (chatNotification != null) {
                    if (action.equals("ChatNotification_Clicked")) {
                        dispatchAnalyticsAbout(chatNotification, "ChatNotification_Clicked");
                        // In the foreground, the click event is still sent, but no activity starts
                        // and the group's notifications are not cancelled.
                        if(mAppForegroundChecker.isAppOnForeground())
                        {
                            return;
                        }
                        Intent chatIntent = new Intent(context, MainActivity.class);
                        chatIntent.putExtra("origin","chatNotification");
                        // NEW_TASK is needed to start an activity from a receiver's context, and
                        // SINGLE_TOP reuses MainActivity if it is already on top instead of
                        // stacking another copy.
                        chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(chatIntent);
                        // Cancels by the same "chatNotificationGroup" name the presenter assigns
                        // to every chat notification.
                        mNotificationsCanceler.cancelAllNotificationsForGroup("chatNotificationGroup");
                    }
                }
                if(action.equals("ChatNotification_Dismissed")){
                    dispatchAnalyticsAbout(chatNotification, "ChatNotification_Dismissed");
                }
            }
        } catch (Exception e) {
            logger.error("error handling a chat notification user interaction event", ExtraData.enrichedException(e, ExtraDataCreator.fromIntent(intent)));
        }
    }

    private void dispatchAnalyticsAbout(ChatNotification chatNotification, String eventName){
        ChatNotificationAnalytics
                .from(mAnalyticsDispatcher)
                .withChatNotificationExtra(chatNotification)
                .withExtra("IsAppInForeGround",mAppForegroundChecker.isAppOnForeground())
                .dispatch(eventName);
    }
}
