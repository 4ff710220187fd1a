/*
 * Gates battery-sample work on two conditions; when both hold, it either starts
 * BatterySamplingService for one sample or schedules periodic sampling. The first condition is a
 * deviceGetStartedSucceeded flag in AppStorage, read as false when unset. The second is the
 * enabled flag of the BatterySamples telemetry configuration. Both are checked afresh on every
 * call. collect and schedule return this so they can be chained, e.g. collect(...).schedule(), and
 * each re-checks the gate on its own.
 */
package com.renratro.solutohome.featureLifecycleTriggers;

import android.content.Context;
import android.content.Intent;

import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.storage.AppStorage;
import com.renratro.solutohome.telemetry.periodic.batterysampling.PeriodicBatterySamplingScheduler;
import com.renratro.telemetrycollection.collectors.battery.samplescollection.BatterySamplingService;
import com.renratro.telemetrycollection.configuration.TelemetryConfigurationsRepository;
import com.renratro.telemetrycollection.entities.TelemetryType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BatterySamplesCollectionActions {
    private static final Logger mLogger = LoggerFactory.getLogger(BatterySamplesCollectionActions.class);

    private Context mContext;
    private AppStorage mAppStorage;
    private PeriodicBatterySamplingScheduler mPeriodicBatterySamplingScheduler;
    private TelemetryConfigurationsRepository mTelemetryConfigurationsRepository;

    public BatterySamplesCollectionActions(@ForApplication Context context,
                                           AppStorage appStorage,
                                           PeriodicBatterySamplingScheduler periodicBatterySamplingScheduler,
                                           TelemetryConfigurationsRepository telemetryConfigurationsRepository) {
        mContext = context;
        mAppStorage = appStorage;
        mPeriodicBatterySamplingScheduler = periodicBatterySamplingScheduler;
        mTelemetryConfigurationsRepository = telemetryConfigurationsRepository;
    }

    /**
     * triggeringEvent only feeds the log line, while isFirstSampleAfterBoot is forwarded as an
     * intent extra. When the gate is closed, the call does nothing and still returns this.
     */
    public BatterySamplesCollectionActions collect(final String triggeringEvent, boolean isFirstSampleAfterBoot) {
        if (isBatterySampleCollectionEnabled()) {
            mLogger.info("BatterySamples - Triggered from " + triggeringEvent + " event");
            collectBatterySample(isFirstSampleAfterBoot);
        }
        return this;
    }

    public BatterySamplesCollectionActions schedule() {
        if (isBatterySampleCollectionEnabled()) {
            // Scheduling is handed to PeriodicBatterySamplingScheduler with the application
            // context; no sample is collected here.
            mPeriodicBatterySamplingScheduler.schedule(mContext);
        }
        return this;
    }

    private boolean isBatterySampleCollectionEnabled() {
        // Short-circuits: the telemetry configuration is read only when the stored flag is true.
        // For example, a fresh install with no flag stored returns false without touching the
        // repository.
        return mAppStorage.getBoolean("deviceGetStartedSucceeded", false)
                && mTelemetryConfigurationsRepository.get(TelemetryType.BatterySamples).isEnabled;
    }

    private void collectBatterySample(boolean isFirstSampleAfterBoot){
        Intent batterySamplingIntent = new Intent(mContext, BatterySamplingService.class);
        // The extra is set on every intent, whether the value is true or false.
        batterySamplingIntent.putExtra("isFirstSampleAfterBoot", isFirstSampleAfterBoot);
        mContext.startService(batterySamplingIntent);
    }
}
