/*
 * Registers a repeating alarm that delivers a broadcast to BatterySamplingBroadcastReceiver. The
 * interval is read from the configuration key BatterySamplingInterval, with fifteen minutes as the
 * default. The first sample is taken one interval from now.
 */
package com.renratro.solutohome.telemetry.periodic.batterysampling;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.util.RepeatingAlarmScheduler;
import com.renratro.telemetrycollection.collectors.battery.samplescollection.BatterySamplingBroadcastReceiver;

import java.util.Date;

public class PeriodicBatterySamplingScheduler {
    /**
     * Used only when the configuration set has no BatterySamplingInterval value. It is in
     * milliseconds, like the AlarmManager constant it copies.
     */
    final long DEFAULT_BATTERY_SAMPLING_INTERVAL_MILLISECONDS = AlarmManager.INTERVAL_FIFTEEN_MINUTES;

    private RepeatingAlarmScheduler mRepeatingAlarmScheduler;
    private ConfigurationSet mConfigurationSet;

    public PeriodicBatterySamplingScheduler(RepeatingAlarmScheduler repeatingAlarmScheduler,
                                            ConfigurationSet configurationSet)
    {
        mRepeatingAlarmScheduler = repeatingAlarmScheduler;
        mConfigurationSet = configurationSet;
    }

    public void schedule(Context context) {

        long samplingInteval = mConfigurationSet.getLong("BatterySamplingInterval", DEFAULT_BATTERY_SAMPLING_INTERVAL_MILLISECONDS);

        Intent intent = new Intent(context, BatterySamplingBroadcastReceiver.class);

        // For example, now = 1,000,000 ms and the default interval of 900,000 ms give a first
        // sample at 1,900,000 ms, repeating every 900,000 ms after that.
        long collectionStartTimeMS = new Date().getTime() + samplingInteval;
        Date collectionStartTime = new Date(collectionStartTimeMS);

        mRepeatingAlarmScheduler.schedule(context, intent, collectionStartTime, samplingInteval);
    }
}
