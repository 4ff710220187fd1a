/*
 * Reacts to any broadcast it receives by starting BatterySamplingService while holding a wake
 * lock. The device stays awake until the service calls completeWakefulIntent.
 */
package com.renratro.telemetrycollection.collectors.battery.samplescollection;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

public class BatterySamplingBroadcastReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent batterySamplingIntent = new Intent(context, BatterySamplingService.class);
        startWakefulService(context, batterySamplingIntent);
    }
}
