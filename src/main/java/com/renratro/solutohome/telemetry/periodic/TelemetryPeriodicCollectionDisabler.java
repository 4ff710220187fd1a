/*
 * Stops periodic collection for a single telemetry type. It rebuilds the intent through the same
 * adapter call that TelemetryPeriodicCollectionScheduler uses and passes that intent to the
 * repeating alarm scheduler's cancel method.
 */
package com.renratro.solutohome.telemetry.periodic;

import android.content.Context;
import android.content.Intent;

import com.renratro.solutohome.telemetry.collectionservice.TelemetryCollectionServiceAdapter;
import com.renratro.solutohome.util.RepeatingAlarmScheduler;
import com.renratro.telemetrycollection.entities.TelemetryType;

public class TelemetryPeriodicCollectionDisabler {
    private RepeatingAlarmScheduler mRepeatingAlarmScheduler;
    private TelemetryCollectionServiceAdapter mTelemetryCollectionServiceAdapter;

    public TelemetryPeriodicCollectionDisabler(
            RepeatingAlarmScheduler repeatingAlarmScheduler,
            TelemetryCollectionServiceAdapter telemetryCollectionServiceAdapter) {

        mRepeatingAlarmScheduler = repeatingAlarmScheduler;
        mTelemetryCollectionServiceAdapter = telemetryCollectionServiceAdapter;
    }

    public void unscheduleCollector(Context context, TelemetryType telemetryType) {
        // This is the same call, with the same type, that the scheduler used to register the
        // alarm, so cancel receives an intent equal to the one that was scheduled.
        Intent intent = mTelemetryCollectionServiceAdapter.createPeriodicCollectionIntent(telemetryType, context);
        mRepeatingAlarmScheduler.cancel(context, intent);
    }
}
