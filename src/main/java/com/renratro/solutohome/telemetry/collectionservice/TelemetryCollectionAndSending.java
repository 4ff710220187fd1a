/*
 * Starts an immediate telemetry run: the adapter packs the requested types into an intent, which
 * is handed to TelemetryCollectionService so collection and sending happen inside that service.
 */
package com.renratro.solutohome.telemetry.collectionservice;

import android.content.Context;
import android.content.Intent;

import com.renratro.telemetrycollection.entities.TelemetryType;

import java.util.ArrayList;

public class TelemetryCollectionAndSending {

    private TelemetryCollectionServiceAdapter mTelemetryCollectionServiceAdapter;

    public TelemetryCollectionAndSending(TelemetryCollectionServiceAdapter telemetryCollectionServiceAdapter) {
        mTelemetryCollectionServiceAdapter = telemetryCollectionServiceAdapter;
    }

    /**
     * Returns as soon as the start request is made; the collection itself runs later on the
     * service's own worker.
     */
    public void collectAndSend(Context context, ArrayList<TelemetryType> telemetryKeys){
        Intent intent = mTelemetryCollectionServiceAdapter.createImmediateCollectionIntent(telemetryKeys, context);
        intent.setClass(context, TelemetryCollectionService.class);
        context.startService(intent);
    }
}
