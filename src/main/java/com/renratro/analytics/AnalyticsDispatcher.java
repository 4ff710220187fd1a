package com.renratro.analytics;

public interface AnalyticsDispatcher {
    void dispatch(String eventName, AnalyticsContext context);
}
