/*
 * Converts between telemetry types and intents. Types go in as their string names under the
 * TelemetryTypesToCollect extra and come back out as TelemetryType values, so every producer and
 * the service must share that key.
 */
package com.renratro.solutohome.telemetry.collectionservice;

import android.content.Context;
import android.content.Intent;

import com.renratro.solutohome.telemetry.periodic.TelemetryPeriodicCollectionBroadcastReceiver;
import com.renratro.telemetrycollection.entities.TelemetryType;

import java.util.ArrayList;

public class TelemetryCollectionServiceAdapter {

    /**
     * Each type gets its own action string, for example a name FOO gives telemetry.scheduling.foo,
     * so intents for different types are not equal under Intent.filterEquals.
     */
    public Intent createPeriodicCollectionIntent(TelemetryType telemetryKey, Context context) {
        Intent intent = new Intent("telemetry.scheduling." + telemetryKey.toString().toLowerCase(), null, context,
                TelemetryPeriodicCollectionBroadcastReceiver.class);

        ArrayList<String> telemetryToSchedule = new ArrayList<String>();
        telemetryToSchedule.add(telemetryKey.toString());

        intent.putStringArrayListExtra("TelemetryTypesToCollect", telemetryToSchedule);
        return intent;
    }

    /**
     * Copies the given types' names in list order into the extra; an empty list gives an intent
     * with an empty list.
     */
    public Intent createImmediateCollectionIntent(ArrayList<TelemetryType> telemetryTypes, Context context){
        ArrayList<String> telemetryToSchedule = new ArrayList<String>();
        for ( TelemetryType telemetryKey :  telemetryTypes)
        {
            telemetryToSchedule.add(telemetryKey.toString());
        }
        Intent intent = new Intent(context, TelemetryCollectionService.class);

        intent.putStringArrayListExtra("TelemetryTypesToCollect", telemetryToSchedule);
        return intent;
    }

    /**
     * Names that getKeyByName resolves to null are dropped, so the result can be shorter than the
     * stored list, or empty.
     */
    public ArrayList<TelemetryType> getTelemetryTypes(Intent intent) {
        ArrayList<String> telemetryTypesToCollect = intent.getStringArrayListExtra("TelemetryTypesToCollect");
        ArrayList<TelemetryType> telemetryKeys = new ArrayList<TelemetryType>();
        for (String telemetryKeyString : telemetryTypesToCollect) {
            TelemetryType telemetryKey = TelemetryType.getKeyByName(telemetryKeyString);
            if (telemetryKey != null) {
                telemetryKeys.add(telemetryKey);
            }
        }
        return telemetryKeys;
    }
}
