/*
 * Sends one external request to every handler in an injected list whose canHandle accepts the
 * request's type. Handlers run in list order, so more than one handler can act on the same
 * request.
 */
package com.renratro.solutohome.externalrequests;

import android.content.Context;

import com.renratro.solutohome.externalrequests.requesthandlers.requests.ExternalRequest;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExternalRequestsFacade {
    private static final Logger logger = LoggerFactory.getLogger(ExternalRequestsFacade.class);
    private List<ExternalRequestHandler> mHandlersWithoutCallback;

    public ExternalRequestsFacade(List<ExternalRequestHandler> externalRequestHandlers
    ) {
        mHandlersWithoutCallback = externalRequestHandlers;
    }

    public void processRequest(Context context, ExternalRequest request) {
        try {
            for(ExternalRequestHandler requestHandler : mHandlersWithoutCallback) {
                if(requestHandler.canHandle(request.type)) {
                    requestHandler.handle(request, context);
                }
            }

        } catch(Exception ex) {
            // An exception from canHandle or handle ends the loop at once, so handlers later in
            // the list are skipped. The failure is logged as a warning with the request type and
            // is not rethrown.
            logger.warn(String.format("Failed processing external request, action: %s", new Object[]{request.type}), ex);
        }
    }
}
