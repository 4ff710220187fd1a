package com.renratro.solutohome.externalrequests.requesthandlers.requests;

import android.os.Bundle;

/**
 * A request by type name, with its parameters.
 */
public class ExternalRequest {

    public String type;
    public Bundle parameters;

    public ExternalRequest(String type, Bundle parameters) {
        this.type = type;
        this.parameters = parameters;
    }
}
