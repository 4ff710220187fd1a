/*
 * Receives the periodic collection alarm broadcast and passes it on to TelemetryCollectionService
 * under a wake lock, so the device stays awake until the service has picked it up.
 */
package com.renratro.solutohome.telemetry.periodic;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.renratro.solutohome.telemetry.collectionservice.TelemetryCollectionService;

public class TelemetryPeriodicCollectionBroadcastReceiver extends WakefulBroadcastReceiver {

    public TelemetryPeriodicCollectionBroadcastReceiver() {}

    @Override
    public void onReceive(Context context, Intent intent) {
        // Forward the alarm intent to the collection service, holding a wake lock
        Intent serviceIntent = new Intent(intent);
        serviceIntent.setClass(context, TelemetryCollectionService.class);

        startWakefulService(context, serviceIntent);
    }
}
