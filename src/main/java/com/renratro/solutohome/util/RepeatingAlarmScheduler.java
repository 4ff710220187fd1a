package com.renratro.solutohome.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Date;

import javax.inject.Inject;

/**
 * Sends a broadcast intent repeatedly by alarm, waking the device. Alarms are told apart the way
 * Android compares intents (action, component, data; not extras), so scheduling an equal intent
 * again replaces the earlier alarm, and cancel takes an equal intent.
 */
public class RepeatingAlarmScheduler {

    @Inject
    public RepeatingAlarmScheduler() {
    }

    public void schedule(Context context, Intent intent, Date firstTime, long intervalMillis) {
        getAlarmManager(context).setRepeating(AlarmManager.RTC_WAKEUP, firstTime.getTime(), intervalMillis, getPendingIntent(context, intent));
    }

    public void cancel(Context context, Intent intent) {
        PendingIntent pendingIntent = getPendingIntent(context, intent);
        getAlarmManager(context).cancel(pendingIntent);
        pendingIntent.cancel();
    }

    private PendingIntent getPendingIntent(Context context, Intent intent) {
        // FLAG_UPDATE_CURRENT lets the latest extras replace those of an equal earlier intent.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private AlarmManager getAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }
}
