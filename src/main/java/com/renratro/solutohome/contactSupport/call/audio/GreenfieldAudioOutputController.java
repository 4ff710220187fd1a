package com.renratro.solutohome.contactSupport.call.audio;

import net.obvovan.clear2voip.api.models.SDKConstants;
import net.obvovan.clear2voip.appinterface.Clear2VoIPClient;

/**
 * Applies an audio output type to the Greenfield SDK's audio route. The earpiece route also serves a
 * wired headset: the SDK picks the headset by itself when one is plugged in.
 */
public class GreenfieldAudioOutputController {

    public void setAudioOutputType(AudioOutputType audioOutputType) {
        Clear2VoIPClient.getInstance().setAudioRoute(toAudioRoute(audioOutputType));
    }

    private SDKConstants.AudioRoute toAudioRoute(AudioOutputType audioOutputType) {
        switch (audioOutputType) {
            case Speaker:
                return SDKConstants.AudioRoute.SPEAKER;
            case BtHeadset:
                return SDKConstants.AudioRoute.BLUETOOTH;
            default:
                return SDKConstants.AudioRoute.EARPIECE;
        }
    }
}
