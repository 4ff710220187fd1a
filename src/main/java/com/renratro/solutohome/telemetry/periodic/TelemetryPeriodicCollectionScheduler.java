/*
 * Registers one repeating alarm per enabled telemetry type, using the frequency stored in that
 * type's configuration. scheduleAllCollectors walks every TelemetryType. scheduleCollector reads
 * the configuration, skips disabled types, computes a first firing time one interval from now, and
 * gives the adapter-built intent to RepeatingAlarmScheduler. The disabler cancels these alarms by
 * rebuilding the same intent.
 */
package com.renratro.solutohome.telemetry.periodic;

import android.content.Context;
import android.content.Intent;

import com.renratro.solutohome.telemetry.collectionservice.TelemetryCollectionServiceAdapter;
import com.renratro.solutohome.util.RepeatingAlarmScheduler;
import com.renratro.telemetrycollection.configuration.TelemetryConfiguration;
import com.renratro.telemetrycollection.configuration.TelemetryConfigurationsRepository;
import com.renratro.telemetrycollection.entities.TelemetryType;

import java.util.Date;

public class TelemetryPeriodicCollectionScheduler {
    private RepeatingAlarmScheduler mRepeatingAlarmScheduler;
    private TelemetryConfigurationsRepository mTelemetryConfigurationsRepository;
    private TelemetryCollectionServiceAdapter mTelemetryCollectionServiceAdapter;

    public TelemetryPeriodicCollectionScheduler(
            RepeatingAlarmScheduler repeatingAlarmScheduler,
            TelemetryConfigurationsRepository telemetryConfigurationsRepository,
            TelemetryCollectionServiceAdapter telemetryCollectionServiceAdapter) {

        mRepeatingAlarmScheduler = repeatingAlarmScheduler;
        mTelemetryConfigurationsRepository = telemetryConfigurationsRepository;
        mTelemetryCollectionServiceAdapter = telemetryCollectionServiceAdapter;
    }

    public void scheduleAllCollectors(Context context) {
        // Visits every enum constant in declaration order. Disabled types are filtered out inside
        // scheduleCollector, not here.
        for (TelemetryType type : TelemetryType.values())
            scheduleCollector(context, type);
    }

    public void scheduleCollector(Context context, TelemetryType telemetryType) {
        TelemetryConfiguration configuration = mTelemetryConfigurationsRepository.get(telemetryType);

        // A disabled type returns without cancelling anything, so an alarm registered earlier for
        // that type keeps firing until the disabler is called.
        if (!configuration.isEnabled)
            return;

        // Frequency is used both as the delay before the first run and as the repeat interval.
        // Because it is added to Date.getTime(), it is in milliseconds.
        long telemetryCollectionInterval = configuration.Frequency;
        Date collectionStartTime = getCollectionStartTime(telemetryCollectionInterval);
        Intent intent = mTelemetryCollectionServiceAdapter.createPeriodicCollectionIntent(telemetryType, context);

        mRepeatingAlarmScheduler.schedule(context, intent, collectionStartTime, telemetryCollectionInterval);
    }

    /**
     * Returns the current time plus one interval. For example, now = 1,000,000 ms and interval =
     * 900,000 ms gives a first collection at 1,900,000 ms.
     */
    private Date getCollectionStartTime(long telemetryCollectionInterval){
        Date nextTelemetryCollection = new Date();
        nextTelemetryCollection.setTime(nextTelemetryCollection.getTime() + telemetryCollectionInterval);
        return nextTelemetryCollection;
    }
}
