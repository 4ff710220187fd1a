/*
 * Turns a push-message bundle into an ExternalRequest. It reads a JSON string from the Data entry,
 * parses it with Gson into GcmExternalRequest, and picks the request by its Action, compared
 * case-insensitively.
 */
package com.renratro.solutohome.externalrequests.endpoints.gcm;

import android.os.Bundle;

import com.renratro.solutohome.externalrequests.ExternalRequestType;
import com.renratro.solutohome.externalrequests.requesthandlers.requests.ExternalRequest;
import com.google.gson.Gson;

public class GcmToExternalRequestMapper {

    public GcmToExternalRequestMapper() {

    }

    public ExternalRequest map(Bundle data) {
        String serialized = data.getString("Data", null);
        Gson gson = new Gson();
        GcmExternalRequest gcmExternalRequest = gson.fromJson(serialized, GcmExternalRequest.class);
        String action = gcmExternalRequest.Action;
        ExternalRequest request;
        // CollectBatterySample gets an empty parameter bundle. CollectTelemetry copies
        // TelemetryType into its parameters. Any other action, FetchData included, throws
        // EnumConstantNotPresentException naming ExternalRequestType and the action text.
        if (action.equalsIgnoreCase("CollectBatterySample")) {
            request = new ExternalRequest("CollectBatterySample", new Bundle());
        } else {
            if (!action.equalsIgnoreCase("CollectTelemetry")) {
                throw new EnumConstantNotPresentException(ExternalRequestType.class, action);
            }

            Bundle parameters = new Bundle();
            parameters.putString("TelemetryType", gcmExternalRequest.TelemetryType);
            request = new ExternalRequest("CollectTelemetry", parameters);
        }

        return request;
    }
}
