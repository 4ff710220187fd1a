/*
 * Handles the broadcasts fired by the PendingIntents that getPendingIntent builds for a
 * conversation notification's click and dismiss actions. Each intent carries the event name as its
 * action and the notification as JSON in the "Data" extra. onReceive parses that JSON and
 * dispatches an analytics event named by the action. For a click it also starts the preview-click
 * timer and opens MainActivity with the same JSON.
 */
package com.renratro.solutohome.conversation;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.diframework.InjectingBroadcastReceiver;
import com.renratro.solutohome.DramelinHomeApp;
import com.renratro.solutohome.timeline.MainActivity;
import com.google.gson.Gson;

import javax.inject.Inject;

import dramelin.timemonitor.TimeMonitor;

public class ConversationBroadcastReceiver extends InjectingBroadcastReceiver {
    @Inject
    AnalyticsDispatcher mAnalyticsDispatcher;

    @Override
    protected void injectReceiver(Context context) {
        // The application object must be a DramelinHomeApp; any other Application class fails this
        // cast.
        DramelinHomeApp app = (DramelinHomeApp) context.getApplicationContext();
        app.getAppComponent().inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        String action = intent.getAction();
        String data = intent.getStringExtra("Data");

        // Relies on the "Data" extra written by getPendingIntent, because the analytics step reads
        // the parsed notification's Id, Type and Url.
        ConversationNotification notification = new Gson().fromJson(data, ConversationNotification.class);
        ConversationAnalyticsBuilder.from(mAnalyticsDispatcher).withConversationNotificationInfo(notification).dispatch(action);

        if (action.equals(ConversationNotificationEvents.Clicked)) {
            TimeMonitor.start("NotificationPreviewClick");
            openNotification(context, data);
        }
    }

    private void openNotification(Context context, String data) {
        Intent mainActivity = new Intent(context, MainActivity.class);
        mainActivity.putExtra("origin", ConversationNotification.CONVERSATION_NOTIFICATION_ORIGIN);
        mainActivity.putExtra("data", data);
        // NEW_TASK is required to start an activity from a receiver's context. CLEAR_TOP with
        // SINGLE_TOP reuses a running MainActivity and delivers this intent to its onNewIntent
        // instead of stacking a new instance.
        mainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mainActivity);
    }

    public static PendingIntent getPendingIntent(Context context, ConversationNotification notification, String action) {
        // The cast keeps only the low 32 bits of the millisecond time, so the code can be
        // negative. FLAG_CANCEL_CURRENT then cancels any earlier PendingIntent that matches on
        // action, component and request code before this one is made.
        int requestID = (int) System.currentTimeMillis();
        Intent broadcastIntent = new Intent(context, ConversationBroadcastReceiver.class);
        broadcastIntent.putExtra("Data", new Gson().toJson(notification));
        broadcastIntent.setAction(action);
        return PendingIntent.getBroadcast(context, requestID, broadcastIntent, PendingIntent.FLAG_CANCEL_CURRENT);
    }
}
