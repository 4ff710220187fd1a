/*
 * Wraps the cause of a failed remote call under a fixed message, and its serialize method returns
 * the call's service, method, cancellation flag and correlation id as ExtraData.
 */
package com.renratro.solutohome.nativeModules;

import com.renratro.solutohome.audit.ExtraDataSerializable;
import com.ixsavo.RemoteCall;
import com.dramelin.exceptionEnrichment.ExtraData;

public class RemoteCallException extends Exception implements ExtraDataSerializable {
    private RemoteCall remoteCall;

    public RemoteCallException(RemoteCall remoteCall, Throwable throwable) {
        super("Remote call execution failed", throwable);
        this.remoteCall = remoteCall;
    }

    @Override
    public ExtraData serialize() {
        // Builds a new ExtraData on each call from the stored call's current field values.
        return ExtraData
            .create()
            .with("Service", remoteCall.service)
            .with("Method", remoteCall.method)
            .with("IsCancelled", remoteCall.isCancelled)
            .with("CorrelationId", remoteCall.correlationId);
    }
}
