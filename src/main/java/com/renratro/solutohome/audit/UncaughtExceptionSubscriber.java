/*
 * RxJava subscriber that ignores emitted items and completion. When the stream fails, it only logs
 * an error-level message with the throwable, so errors end here instead of being rethrown.
 */
package com.renratro.solutohome.audit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscriber;

public class UncaughtExceptionSubscriber<T> extends Subscriber<T> {
    private static final Logger logger = LoggerFactory.getLogger(UncaughtExceptionSubscriber.class);

    @Override
    public void onCompleted() {
        // nothing
    }

    @Override
    public void onError(Throwable e) {
        logger.error("Unexpected exception was thrown. This indicates an unknown exception that should be noticed", e);
    }

    @Override
    public void onNext(T o) {
        // nothing
    }
}
