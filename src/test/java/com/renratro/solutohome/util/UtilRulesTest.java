package com.renratro.solutohome.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.renratro.solutohome.util.dateSerialization.DateTypeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import rx.Subscription;
import rx.functions.Action1;

/** Rules the periodic jobs, the widget's typing event and the REST payloads rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilRulesTest {

    public static class Target extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    @Test
    public void repeatingAlarmBroadcastsTheIntentAndAnEqualIntentReplacesOrCancelsIt() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        RepeatingAlarmScheduler scheduler = new RepeatingAlarmScheduler();
        Date first = new Date(System.currentTimeMillis() + 60000);

        scheduler.schedule(context, new Intent("telemetry.scheduling.os", null, context, Target.class).putExtra("n", 1), first, 60000);
        scheduler.schedule(context, new Intent("telemetry.scheduling.os", null, context, Target.class).putExtra("n", 2), first, 60000);
        scheduler.schedule(context, new Intent("telemetry.scheduling.wifi", null, context, Target.class), first, 120000);
        assertEquals(2, alarms.getScheduledAlarms().size());

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(first.getTime(), alarm.getTriggerAtMs());
        assertTrue(shadowOf(alarm.operation).isBroadcastIntent());
        Intent saved = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("telemetry.scheduling.os", saved.getAction());
        assertEquals(60000, alarm.getIntervalMs());
        assertEquals(2, saved.getIntExtra("n", 0));

        scheduler.cancel(context, new Intent("telemetry.scheduling.os", null, context, Target.class));
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals("telemetry.scheduling.wifi", shadowOf(alarms.getScheduledAlarms().get(0).operation).getSavedIntent().getAction());
    }

    @Test
    public void typedTextIsEmittedUntilUnsubscribed() {
        EditText input = new EditText(RuntimeEnvironment.getApplication());
        final List<String> seen = new ArrayList<>();
        Subscription subscription = TextChangedObservable.from(input).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence text) {
                seen.add(text.toString());
            }
        });
        input.setText("how");
        subscription.unsubscribe();
        input.setText("how do I");
        assertEquals(Arrays.asList("how"), seen);
    }

    static class Stamped {
        Date AgentTimestamp;
    }

    @Test
    public void datesTravelAsUtcIsoTextAndComeBackEqual() {
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new DateTypeAdapter()).create();
        Stamped stamped = new Stamped();
        stamped.AgentTimestamp = new Date(1493646330250L);

        String json = gson.toJson(stamped);
        assertEquals("{\"AgentTimestamp\":\"2017-05-01T13:45:30.250Z\"}", json);
        assertEquals(stamped.AgentTimestamp, gson.fromJson(json, Stamped.class).AgentTimestamp);
        assertNull(gson.fromJson("{\"AgentTimestamp\":null}", Stamped.class).AgentTimestamp);
    }
}
