package com.renratro.solutohome.analytics;

/**
 * Remembers the ids of analytics events already sent, so that a retried event is not sent twice.
 */
public interface AnalyticEventsCache {
    boolean HasEvent(String eventId);

    void InsertEvent(String eventId);

    void DisposeExpiredEvents(int cacheExpiryInSeconds);
}
