package com.renratro.analytics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class CompositeAnalyticsDispatcher implements AnalyticsDispatcher {
    private final Logger logger = LoggerFactory.getLogger(CompositeAnalyticsDispatcher.class);
    protected AnalyticsDispatcher mDispatcher;
    private AnalyticsContext mContext;

    protected CompositeAnalyticsDispatcher(AnalyticsDispatcher dispatcher, AnalyticsContext context) {
        mDispatcher = dispatcher;
        mContext = context;
    }

    @Override
    public void dispatch(String eventName, AnalyticsContext context) {
        try {
            // The stored context goes first, so per-call values override stored ones and scopes
            // join as stored_call. Only Exception is caught here; Errors propagate.
            AnalyticsContext unionContext = mContext.union(context);
            mDispatcher.dispatch(eventName, unionContext);
        } catch (Exception e) {
            logger.warn("failed to dispatch event:" + eventName, e);
        }
    }
}
