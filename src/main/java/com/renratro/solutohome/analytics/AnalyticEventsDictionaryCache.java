/*
 * Remembers analytics event ids together with the time they were inserted, so callers can skip
 * events they have already handled and later drop entries older than a given age.
 */
package com.renratro.solutohome.analytics;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.joda.time.DateTime;

public class AnalyticEventsDictionaryCache implements AnalyticEventsCache {

    /**
     * The synchronized wrapper guards single calls, but iteration must hold the map's own lock,
     * which is why DisposeExpiredEvents synchronizes on it.
     */
    private Map<String, DateTime> cache = Collections.synchronizedMap(new HashMap<String, DateTime>());

    public AnalyticEventsDictionaryCache(){

    }

    @Override
    public boolean HasEvent(String eventId) {
        return cache.containsKey(eventId);
    }

    @Override
    public void InsertEvent(String eventId) {
        // Inserting an id that is already present resets its time to now.
        cache.put(eventId, DateTime.now());
    }

    @Override
    public void DisposeExpiredEvents(int cacheExpiryInSeconds) {
        synchronized (cache) {
            Iterator<Map.Entry<String, DateTime>> iter = cache.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, DateTime> entry = iter.next();
                // With an expiry of 600, an entry inserted 601 seconds ago is removed and one
                // inserted 599 seconds ago stays.
                if (entry.getValue().plusSeconds(cacheExpiryInSeconds).isBeforeNow()) {
                    iter.remove();
                }
            }
        }
    }
}
