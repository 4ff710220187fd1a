/*
 * Event carrying one final string key, fixed at construction.
 */
package com.renratro.solutohome.eventBus.events;

public class AppStorageChangedEvent {
    public final String ChangedKey;

    public AppStorageChangedEvent(String changedKey) {
        ChangedKey = changedKey;
    }
}
