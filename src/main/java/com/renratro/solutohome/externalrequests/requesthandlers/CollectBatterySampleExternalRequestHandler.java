/*
 * Answers the external request named CollectBatterySample by starting BatterySamplingService with
 * a plain intent. The request contents play no part.
 */
package com.renratro.solutohome.externalrequests.requesthandlers;

import android.content.Context;
import android.content.Intent;

import com.renratro.solutohome.externalrequests.ExternalRequestHandler;
import com.renratro.solutohome.externalrequests.requesthandlers.requests.ExternalRequest;
import com.renratro.telemetrycollection.collectors.battery.samplescollection.BatterySamplingService;

/**
 * Handles requests to collect battery sample on demand
 */
@Deprecated
public class CollectBatterySampleExternalRequestHandler implements ExternalRequestHandler {

    @Override
    public boolean canHandle(String requestName) {
        // Exact, case-sensitive match; equals is called on requestName, so a null name throws a
        // NullPointerException.
        return requestName.equals("CollectBatterySample");
    }

    @Override
    public void handle(ExternalRequest request, Context context) {
        // Neither the request nor its parameters shape the intent, so no extras reach the service.
        Intent batterySamplingIntent = new Intent(context, BatterySamplingService.class);
        context.startService(batterySamplingIntent);
    }
}
