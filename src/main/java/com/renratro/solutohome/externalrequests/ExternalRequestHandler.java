package com.renratro.solutohome.externalrequests;

import android.content.Context;

import com.renratro.solutohome.externalrequests.requesthandlers.requests.ExternalRequest;

/**
 * Carries out one type of request that reached the app from outside (push or test bridge).
 */
public interface ExternalRequestHandler {
    boolean canHandle(String requestName);

    void handle(ExternalRequest request, Context context) throws Exception;
}
