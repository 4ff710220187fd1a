/*
 * Event carrying one final, package-visible string read through getInfoToSend, which travels
 * through the bus's force-send registration subject.
 */
package com.renratro.solutohome.eventBus.events;

public class ForceSendRegistrationInfoEvent {
    final String mInfoToSend;

    public ForceSendRegistrationInfoEvent(String infoToSend) {
        mInfoToSend = infoToSend;
    }

    public String getInfoToSend() {
        return mInfoToSend;
    }
}
