package com.renratro.analytics;

import rx.Observable;

/**
 * Sends or queues one event model. The returned stream completes when the write is done.
 */
public interface AnalyticsWriter {
    Observable<Void> write(AnalyticsEventModel analyticsEventModel) throws Throwable;
}
