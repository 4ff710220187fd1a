/*
 * Turns every battery sample stored so far into one telemetry item. collect drains the repository,
 * which deletes the stored samples as it reads them, wraps them in a single
 * BatterySamplesTelemetry, and returns that as a one-element list. getKey tags the result with the
 * battery samples telemetry type.
 */
package com.renratro.telemetrycollection.collectors.battery;

import com.renratro.telemetrycollection.collectors.TelemetryCollector;
import com.renratro.telemetrycollection.collectors.battery.samplescollection.BatterySamplesRepository;
import com.renratro.telemetrycollection.entities.Telemetry;
import com.renratro.telemetrycollection.entities.TelemetryType;
import com.renratro.telemetrycollection.entities.battery.BatterySample;
import com.renratro.telemetrycollection.entities.battery.BatterySamplesTelemetry;

import java.util.ArrayList;

public class BatterySamplesTelemetryCollector implements TelemetryCollector {

    BatterySamplesRepository mBatterySamplesRepository;

    public BatterySamplesTelemetryCollector(BatterySamplesRepository batterySamplesRepository) {
        this.mBatterySamplesRepository = batterySamplesRepository;
    }

    @Override
    public ArrayList<Telemetry> collect() throws Exception {

        // Reading is destructive, so each call returns only the samples persisted since the
        // previous call. When nothing is stored, the result is still one telemetry item, with an
        // empty sample list.
        ArrayList<BatterySample> reports = mBatterySamplesRepository.getAndDeleteAllPersistedStatuses();

        BatterySamplesTelemetry batteryStatusReport = new BatterySamplesTelemetry();
        batteryStatusReport.BatterySamples.addAll(reports);

        ArrayList<Telemetry> entities = new ArrayList<Telemetry>();
        entities.add(batteryStatusReport);
        return entities;
    }


    @Override
    public TelemetryType getKey() {
        return TelemetryType.BatterySamples;
    }
}
