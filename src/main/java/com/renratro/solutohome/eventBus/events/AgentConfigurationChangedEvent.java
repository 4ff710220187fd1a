/*
 * Carries the configuration maps from before and after a change. The maps are stored and returned
 * as the very references passed in, not copies.
 */
package com.renratro.solutohome.eventBus.events;

import java.util.Map;

public class AgentConfigurationChangedEvent {

    private Map<String, String> mOldSet;
    private Map<String, String> mNewSet;

    public AgentConfigurationChangedEvent(Map<String, String> oldSet, Map<String, String> newSet) {
        mOldSet = oldSet;
        mNewSet = newSet;
    }

    public Map<String, String> getOldSet() {
        return mOldSet;
    }

    public Map<String, String> getNewSet() {
        return mNewSet;
    }
}
