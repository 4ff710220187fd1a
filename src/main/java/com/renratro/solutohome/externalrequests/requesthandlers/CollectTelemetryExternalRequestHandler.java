/*
 * Handles the external request named CollectTelemetry. It reads the TelemetryType parameter, maps
 * it to a TelemetryType value and asks TelemetryCollectionAndSending to collect and send that one
 * type. A missing parameter throws from handle, while a name that matches no TelemetryType is
 * dropped with no error.
 */
package com.renratro.solutohome.externalrequests.requesthandlers;

import android.content.Context;

import com.renratro.solutohome.externalrequests.ExternalRequestHandler;
import com.renratro.solutohome.externalrequests.requesthandlers.requests.ExternalRequest;
import com.renratro.solutohome.telemetry.collectionservice.TelemetryCollectionAndSending;
import com.renratro.telemetrycollection.entities.TelemetryType;

import java.util.ArrayList;

/**
 * Handles requests to collect telemetry on demand
 */
@Deprecated
public class CollectTelemetryExternalRequestHandler implements ExternalRequestHandler {

    private TelemetryCollectionAndSending mTelemetryCollectionAndSending;

    public CollectTelemetryExternalRequestHandler(TelemetryCollectionAndSending telemetryCollectionAndSending) {
        mTelemetryCollectionAndSending = telemetryCollectionAndSending;
    }

    @Override
    public boolean canHandle(String requestName) {
        // Exact, case-sensitive match; a null requestName throws a NullPointerException.
        return requestName.equals("CollectTelemetry");
    }

    @Override
    public void handle(ExternalRequest request, Context context) throws Exception {
        collect(getTelemetryType(request), context);
    }

    private String getTelemetryType(ExternalRequest request) throws Exception {
        // Bundle.getString returns null when the key is absent, and that case is turned into an
        // exception below.
        String telemetryType = request.parameters.getString("TelemetryType");

        if (telemetryType == null) {
            throw new Exception("Request missing a required parameter TelemetryType");
        }

        return telemetryType;
    }

    private void collect(String telemetryName, Context context) {
        ArrayList<TelemetryType> telemetryTypes = new ArrayList<>();
        // getKeyByName yields null for an unknown name. That case skips collection silently,
        // unlike a missing parameter, which throws.
        TelemetryType telemetryType = TelemetryType.getKeyByName(telemetryName);

        if (telemetryType != null) {
            // The list holds exactly one type; it exists only because collectAndSend takes a list.
            telemetryTypes.add(telemetryType);
            mTelemetryCollectionAndSending.collectAndSend(context, telemetryTypes);
        }
    }
}
