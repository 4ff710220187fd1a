package com.renratro.analytics;

/**
 * Adds a value to each event model built by AnalyticsEventModelFactory.
 */
public interface AnalyticsContextFilter {
    void visit(AnalyticsEventModel eventModel) throws Throwable;
}
