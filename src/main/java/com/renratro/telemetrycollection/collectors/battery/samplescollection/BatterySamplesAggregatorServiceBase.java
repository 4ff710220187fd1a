/*
 * Serves as the base for intent services that store each incoming battery intent. onHandleIntent
 * converts the intent with the injected converter and hands the sample to the injected repository,
 * which writes it to its own file. Both fields must be injected before the first intent is
 * handled.
 */
package com.renratro.telemetrycollection.collectors.battery.samplescollection;

import android.content.Intent;

import com.renratro.diframework.InjectingIntentService;
import com.renratro.telemetrycollection.entities.battery.BatterySample;

import javax.inject.Inject;

public abstract class BatterySamplesAggregatorServiceBase extends InjectingIntentService {

    @Inject
    BatteryChangedIntentToBatteryStatusItemConverter mBatteryChangedIntentToBatteryStatusItemConverter;

    @Inject
    BatterySamplesRepository mBatterySamplesRepository;

    public BatterySamplesAggregatorServiceBase(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        BatterySample batterySample = mBatteryChangedIntentToBatteryStatusItemConverter.convert(intent);
        mBatterySamplesRepository.persistBatteryStatus(batterySample);
    }
}
