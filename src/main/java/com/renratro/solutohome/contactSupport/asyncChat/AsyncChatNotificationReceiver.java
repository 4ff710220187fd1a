/*
 * Broadcast receiver for user actions on async chat notifications. The JSON in the "Data" extra is
 * parsed into an AsyncChatNotification and analytics are sent for a preview click or a dismiss. A
 * preview click also opens MainActivity and clears the chat notification group, unless the
 * timeline scene is already in the foreground. Any exception raised on the way is caught and
 * logged together with data from the intent.
 */
package com.renratro.solutohome.contactSupport.asyncChat;

import android.content.Context;
import android.content.Intent;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.diframework.InjectingBroadcastReceiver;
import com.renratro.solutohome.DramelinHomeApp;
import com.renratro.solutohome.exceptions.ExtraDataCreator;
import com.renratro.solutohome.gcm.AppForegroundChecker;
import com.renratro.solutohome.gcm.GroupNotificationsCanceler;
import com.renratro.solutohome.timeline.MainActivity;
import com.renratro.solutohome.util.ReactNativeCurrentSceneNameProxy;
import com.google.gson.Gson;
import com.dramelin.exceptionEnrichment.ExtraData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import javax.inject.Inject;

public class AsyncChatNotificationReceiver extends InjectingBroadcastReceiver
{
    @Inject
    public AnalyticsDispatcher mAnalyticsDispatcher;

    @Inject
    public GroupNotificationsCanceler mNotificationsCanceler;

    @Inject
    public AppForegroundChecker mAppForegroundChecker;

    @Inject
    public ReactNativeCurrentSceneNameProxy mReactNativeCurrentSceneNameProxy;

    private static final Logger logger = LoggerFactory.getLogger(AsyncChatNotificationReceiver.class);

    @Override
    protected void injectReceiver(Context context)
    {
        // This cast requires the application context to be a DramelinHomeApp, or it throws
        // ClassCastException.
        DramelinHomeApp app = (DramelinHomeApp) context.getApplicationContext();
        app.getAppComponent().inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        try
        {
            super.onReceive(context, intent);
            String action = intent.getAction();

            // A null action or a missing "Data" extra throws NullPointerException here, and the
            // catch below logs it. An empty action or empty data makes the receiver do nothing.
            if (!action.isEmpty() && !intent.getStringExtra("Data").isEmpty())
            {
                Gson gson = new Gson();
                AsyncChatNotification chatNotification = gson.fromJson(intent.getStringExtra("Data"), AsyncChatNotification.class);

                // A preview click is handled only when the JSON parsed to a non-null object.
                if (chatNotification != null && action.equals("Support_Session_Messaging_Notification_PreviewClick"))
                {
                    AsyncChatNotificationAnalytics.from(mAnalyticsDispatcher)
                        .withChatNotificationExtra(chatNotification)
                        .dispatch("Support_Session_Messaging_Notification_PreviewClick");

                    //the timeline is already showing, nothing to launch
                    if(mAppForegroundChecker.isAppOnForeground() && mReactNativeCurrentSceneNameProxy.getReactNativeCurrentSceneName().equalsIgnoreCase("timeline")){
                        // Returning here skips both launching the activity and cancelling the
                        // group's notifications.
                        return;
                    }

                    Intent launchIntent = new Intent(context, MainActivity.class);
                    launchIntent.putExtra("origin", "asyncChatNotification");
                    // NEW_TASK is required to start an activity from a receiver's context.
                    // SINGLE_TOP reuses a MainActivity already on top instead of stacking a new
                    // one.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                    context.startActivity(launchIntent);
                    // This runs after the launch, so the notification group is cleared only once
                    // the app has been asked to open.
                    mNotificationsCanceler.cancelAllNotificationsForGroup("asyncChatNotificationGroup");
                }

                // This check is independent of the preview branch and is not guarded by the null
                // check on chatNotification.
                if (action.equals("Support_Session_Messaging_Notification_Dismiss"))
                {
                    AsyncChatNotificationAnalytics.from(mAnalyticsDispatcher)
                            .withChatNotificationExtra(chatNotification)
                            .dispatch("Support_Session_Messaging_Notification_Dismiss");
                }
            }
        }
        catch (Exception e)
        {
            // The intent's contents are attached to the logged exception, so the failing event can
            // be examined later.
            logger.error("error handling a async chat notification user interaction event", ExtraData.enrichedException(e, ExtraDataCreator.fromIntent(intent)));
        }
    }
}
