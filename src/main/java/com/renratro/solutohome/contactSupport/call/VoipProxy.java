/*
 * Entry point for VoIP calls that keeps one current controller at a time. voipStartCall builds a
 * new controller through the factory, using the caller number from MdnProvider, and starts it. The
 * other methods forward to the current controller after checking that a call is in progress, and
 * throw IllegalStateException otherwise.
 */
package com.renratro.solutohome.contactSupport.call;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.network.MdnProvider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;

public class VoipProxy {
    private static final Logger logger = LoggerFactory.getLogger(VoipProxy.class);

    private final HybridVoipCallControllerFactory mHybridVoipCallControllerFactory;
    private final ConfigurationSet mConfigurationSet;
    private final MdnProvider mMdnProvider;
    /**
     * Replaced on each successful voipStartCall. It is kept after the call ends, so
     * voipGetCallState can still return that call's state stream.
     */
    private HybridVoipCallController mCallController;

    public VoipProxy(HybridVoipCallControllerFactory hybridVoipCallControllerFactory,
                     ConfigurationSet configurationSet,
                     MdnProvider mdnProvider) {
        mMdnProvider = mdnProvider;
        mHybridVoipCallControllerFactory = hybridVoipCallControllerFactory;
        mConfigurationSet = configurationSet;
    }

    public void voipStartCall(String callId, String userIntent, String phoneNumber) {
        // Starting is refused only while the current controller reports an active call. An ended
        // controller is simply replaced.
        if (mCallController != null && mCallController.isInCall()) {
            throw new IllegalStateException("Can't start a call while there is an ongoing call");
        }

        // The number may be null or empty; the controller then uses "DeviceWithNoSim" as the
        // caller.
        String from = mMdnProvider.get();
        String to = phoneNumber;
        mCallController = mHybridVoipCallControllerFactory.createVoipCallController(from, to, callId, userIntent);

        mCallController.start();
    }

    public void voipEndCall() {
        if (mCallController == null || !mCallController.isInCall()) {
            throw new IllegalStateException("Can't end a call while there is no ongoing call");
        }

        mCallController.end();
    }

    public void voipSetMute(boolean isMuted) {
        if (mCallController == null || !mCallController.isInCall()) {
            throw new IllegalStateException("Can't set mute while there is no ongoing call");
        }

        mCallController.setMute(isMuted);
    }

    public void voipSetSpeaker(boolean isSpeakerOn) {
        if (mCallController == null || !mCallController.isInCall()) {
            throw new IllegalStateException("Can't set speaker on/off while there is no ongoing call");
        }
        mCallController.setSpeaker(isSpeakerOn);
    }

    public void voipMaximizeCallVolume() {
        if (mCallController == null || !mCallController.isInCall()) {
            throw new IllegalStateException("Can't increase volume while there is no ongoing call");
        }

        mCallController.maximizeCallVolume();
    }

    /**
     * This only requires that a call was ever started, not that one is active. After a call ends
     * it returns that call's stream, which replays its final state.
     */
    public Observable<CallState> voipGetCallState() {
        if (mCallController == null) {
            throw new IllegalStateException("Can't get call state while no call has been started");
        }
        return mCallController.getCallState();
    }
}
