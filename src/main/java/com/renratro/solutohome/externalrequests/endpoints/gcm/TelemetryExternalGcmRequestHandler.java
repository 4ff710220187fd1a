/*
 * Entry point for one push message. Each call maps the bundle with a fresh
 * GcmToExternalRequestMapper, then passes the resulting request, together with the application
 * context held since construction, to ExternalRequestsFacade.
 */
package com.renratro.solutohome.externalrequests.endpoints.gcm;

import android.content.Context;
import android.os.Bundle;

import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.externalrequests.ExternalRequestsFacade;
import com.renratro.solutohome.externalrequests.requesthandlers.requests.ExternalRequest;
import com.renratro.solutohome.gcm.GcmRequestHandler;
import com.renratro.solutohome.gcm.handlers.DeviceSecretHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TelemetryExternalGcmRequestHandler implements GcmRequestHandler {
    private static final Logger logger = LoggerFactory.getLogger(DeviceSecretHandler.class);
    private ExternalRequestsFacade mExternalRequestsFacade;
    private Context mContext;

    public TelemetryExternalGcmRequestHandler(ExternalRequestsFacade externalRequestsFacade, @ForApplication Context context) {
        mExternalRequestsFacade = externalRequestsFacade;
        mContext = context;
    }

    public void handleRequest(Bundle extras) {
        logger.info("TelemetryExternalGcmRequestHandler received");
        GcmToExternalRequestMapper parser = new GcmToExternalRequestMapper();
        // Mapping runs outside the facade's try block. An unsupported action, or Data that Gson
        // cannot parse, throws here and leaves handleRequest before any handler is reached.
        ExternalRequest request = parser.map(extras);
        mExternalRequestsFacade.processRequest(mContext, request);
    }
}
