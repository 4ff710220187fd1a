/*
 * Adds two public, mutable strings, callbackPackageName and callbackServiceName, to an
 * ExternalRequest. The constructor passes type and parameters to the parent and stores both
 * strings as given.
 */
package com.renratro.solutohome.externalrequests.requesthandlers.requests;

import android.os.Bundle;

@Deprecated
public class ExternalRequestWithCallback extends ExternalRequest {

    public String callbackPackageName;
    public String callbackServiceName;

    public ExternalRequestWithCallback(String type, Bundle parameters, String callbackPackageName, String callbackServiceName) {
        super(type, parameters);
        this.callbackPackageName = callbackPackageName;
        this.callbackServiceName = callbackServiceName;
    }
}
