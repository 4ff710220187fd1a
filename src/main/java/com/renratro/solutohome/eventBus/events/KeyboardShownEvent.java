/*
 * Event carrying a single public, mutable boolean set from its constructor.
 */
package com.renratro.solutohome.eventBus.events;

public class KeyboardShownEvent {
    public boolean isKeyboardShown;

    public KeyboardShownEvent(boolean isKeyboardShown) {
        this.isKeyboardShown = isKeyboardShown;
    }
}
