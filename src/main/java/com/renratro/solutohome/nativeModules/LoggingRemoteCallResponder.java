/*
 * Wraps another RemoteCallResponder, logs each callback and then forwards it unchanged to the
 * wrapped responder. onNext and onCompleted log at debug level with the call's service, method,
 * cancellation flag and correlation id. onError logs at error level with a RemoteCallException
 * that carries the same fields and keeps the original throwable as its cause.
 */
package com.renratro.solutohome.nativeModules;

import com.ixsavo.RemoteCall;
import com.ixsavo.RemoteCallResponder;
import com.dramelin.exceptionEnrichment.ExtraData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoggingRemoteCallResponder implements RemoteCallResponder {
    private static Logger logger = LoggerFactory.getLogger(LoggingRemoteCallResponder.class);

    private RemoteCallResponder child;

    public LoggingRemoteCallResponder(RemoteCallResponder child) {
        this.child = child;
    }

    @Override
    public void onNext(RemoteCall remoteCall, Object o) {
        // Only the call's metadata is logged; the payload object o is passed on without being
        // logged.
        logger.debug("React Native RemoteCallResponder - onNext", toExtraData(remoteCall));

        // Forwarding happens after logging, so the log entry comes before anything the child does.
        child.onNext(remoteCall, o);
    }

    @Override
    public void onCompleted(RemoteCall remoteCall) {
        logger.debug("React Native RemoteCallResponder - onCompleted", toExtraData(remoteCall));

        child.onCompleted(remoteCall);
    }

    @Override
    public void onError(RemoteCall remoteCall, Throwable throwable) {
        logger.error("React Native RemoteCallResponder - onError", new RemoteCallException(remoteCall, throwable));

        child.onError(remoteCall, throwable);
    }

    /**
     * Holds the same four fields that RemoteCallException.serialize produces, so debug and error
     * entries show matching metadata.
     */
    private ExtraData toExtraData(RemoteCall remoteCall) {
        return ExtraData
            .create()
            .with("Service", remoteCall.service)
            .with("Method", remoteCall.method)
            .with("IsCancelled", remoteCall.isCancelled)
            .with("CorrelationId", remoteCall.correlationId);
    }
}
