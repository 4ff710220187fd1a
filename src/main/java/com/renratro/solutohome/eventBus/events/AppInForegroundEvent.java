/*
 * Event carrying a single public, mutable boolean set from its constructor.
 */
package com.renratro.solutohome.eventBus.events;

public class AppInForegroundEvent {
    public boolean isAppInForeground;

    public AppInForegroundEvent(boolean isAppInForeground) {
        this.isAppInForeground = isAppInForeground;
    }
}
