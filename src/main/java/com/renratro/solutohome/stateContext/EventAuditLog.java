package com.renratro.solutohome.stateContext;

import com.renratro.solutohome.util.GuavaPort.Ticker;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Logs events and timestamps and provides helper method to calculate a number of elapsed seconds between a given event and now
 */

public class EventAuditLog {

    private final Ticker mTicker;
    private Map<String, Long> mEventsLog = new HashMap<>();

    @Inject
    public EventAuditLog(Ticker ticker) {
        mTicker = ticker;
    }

    public void logEvent(String eventName) {
        // A repeat overwrites the earlier time, so only the latest occurrence counts.
        mEventsLog.put(eventName, mTicker.read());
    }

    public long secondsSinceLast(String eventName) {
        long secondsSinceLast;
        if (mEventsLog.containsKey(eventName)) {
            long sourceDuration = mTicker.read() - mEventsLog.get(eventName);
            // Ticker values are taken as nanoseconds and rounded to whole seconds: 2,600,000,000
            // gives 3.
            secondsSinceLast = Math.round(sourceDuration / 1000000000.0);
        } else {
            // An event never logged reports 0.
            secondsSinceLast = 0;
        }
        return secondsSinceLast;
    }
}
