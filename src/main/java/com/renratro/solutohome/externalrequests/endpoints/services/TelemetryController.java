/*
 * Starts telemetry work on demand. collectBatterySample starts BatterySamplingService with the
 * application context. collectTelemetry resolves a type name and, when it resolves, passes a
 * one-element list to TelemetryCollectionAndSending.
 */
package com.renratro.solutohome.externalrequests.endpoints.services;

import android.content.Context;
import android.content.Intent;

import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.telemetry.collectionservice.TelemetryCollectionAndSending;
import com.renratro.telemetrycollection.collectors.battery.samplescollection.BatterySamplingService;
import com.renratro.telemetrycollection.entities.TelemetryType;

import java.util.ArrayList;

public class TelemetryController {
    private final TelemetryCollectionAndSending mTelemetryCollectionAndSending;
    private final Context context;

    public TelemetryController(TelemetryCollectionAndSending telemetryCollectionAndSending, @ForApplication Context context) {
        this.mTelemetryCollectionAndSending = telemetryCollectionAndSending;
        this.context = context;
    }

    public void collectBatterySample() {
        Intent batterySamplingIntent = new Intent(context, BatterySamplingService.class);
        // startService only asks the system to run the service. The sampling itself happens in
        // that service, after this method has returned.
        this.context.startService(batterySamplingIntent);
    }

    public void collectTelemetry(String telemetryType) {
        ArrayList<TelemetryType> telemetriesToCollect = new ArrayList<>();
        TelemetryType telemetry = TelemetryType.getKeyByName(telemetryType);
        // When getKeyByName returns null, the method returns quietly. Nothing is collected and the
        // caller is given no sign of it.
        if (telemetry != null) {
            telemetriesToCollect.add(telemetry);
            mTelemetryCollectionAndSending.collectAndSend(this.context, telemetriesToCollect);
        }
    }
}
