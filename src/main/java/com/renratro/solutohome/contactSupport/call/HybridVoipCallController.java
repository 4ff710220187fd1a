/*
 * Contract for starting, ending and adjusting one VoIP call and observing its state.
 */
package com.renratro.solutohome.contactSupport.call;

import rx.Observable;

public interface HybridVoipCallController {

    void start();

    void end();

    void setMute(boolean isMuted);

    void setSpeaker(boolean isSpeakerOn);

    void maximizeCallVolume();

    Observable<CallState> getCallState();

    boolean isInCall();
}
