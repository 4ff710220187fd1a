/*
 * Gathers the external request handlers into one list. Each call creates a new ArrayList holding
 * the battery-sample handler first and the telemetry handler second.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.solutohome.externalrequests.ExternalRequestHandler;
import com.renratro.solutohome.externalrequests.requesthandlers.CollectBatterySampleExternalRequestHandler;
import com.renratro.solutohome.externalrequests.requesthandlers.CollectTelemetryExternalRequestHandler;

import java.util.ArrayList;
import java.util.List;

public class TestingModule {
    List<ExternalRequestHandler> provideRequestHandlers(CollectBatterySampleExternalRequestHandler collectBatterySampleRequestHandler,
                                       CollectTelemetryExternalRequestHandler collectReportsRequestHandler) {
        // The list is mutable and built per call, so a caller that edits it changes only its own
        // copy.
        List<ExternalRequestHandler> triggers = new ArrayList<>();
        triggers.add(collectBatterySampleRequestHandler);
        triggers.add(collectReportsRequestHandler);
        return triggers;
    }

}
